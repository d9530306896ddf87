package app.measurement.service;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * Binder interface. An implementation may be a remote proxy, so any call can cross a process
 * boundary and every argument must be parcelable.
 */
public interface IMeasurementService extends IInterface {
    /**
     * Most calls identify the calling app by a ConditionalPropertyParcel, the type that
     * AppMetadataCreator rebuilds from a parcel on the receiving side.
     */
    void addConditionalProperty(ConditionResult conditionResult, ConditionalPropertyParcel appMetadata);

    void beginAdUnitSession(ConditionalPropertyParcel appMetadata);

    void clearMeasurementData(ConditionalPropertyParcel appMetadata);

    void deleteConditionalProperty(ConditionResult conditionResult);

    byte[] fetchRawPayload(EventOrigin eventOrigin, String packageName);

    List getConditionalProperties(String packageName, String tag, String tag2);

    List getEvents(String tag, String tag2, ConditionalPropertyParcel appMetadata);

    String getAppInstanceId(ConditionalPropertyParcel appMetadata);

    List getPropertyHistory(ConditionalPropertyParcel appMetadata, boolean includeInternal);

    List getRawEvents(String packageName, String tag, String tag2, boolean includeInternal);

    List getUserProperties(String packageName, String tag, boolean includeInternal, ConditionalPropertyParcel appMetadata);

    void flushQueue(ConditionalPropertyParcel appMetadata);

    void logBundle(Bundle bundle, ConditionalPropertyParcel appMetadata);

    void logEvent(EventOrigin eventOrigin, ConditionalPropertyParcel appMetadata);

    void logTimedEvent(long timestamp, String tag, String tag2, String tag3);

    void resetAnalyticsData(ConditionalPropertyParcel appMetadata);

    void setConsent(EventOrigin eventOrigin, String tag, String tag2);

    void setEventHandler(UserPropertyParcel userPropertyParcel, ConditionalPropertyParcel appMetadata);
}
