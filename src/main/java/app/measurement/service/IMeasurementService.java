/*
 * Binder interface for the measurement service; each method can throw RemoteException when the
 * remote call fails. Twelve of its eighteen methods take a ConditionalPropertyParcel, which is the
 * type built by AppMetadataCreator, and the rest identify their target by package name or an
 * EventOrigin. List results are raw, so callers must know their element type.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void setConditionalUserProperty(ConditionResult conditionResult, ConditionalPropertyParcel appMetadata) throws RemoteException;

    void setMeasurementEnabled(ConditionalPropertyParcel appMetadata) throws RemoteException;

    void initialize(ConditionalPropertyParcel appMetadata) throws RemoteException;

    void deleteConditionalProperty(ConditionResult conditionResult) throws RemoteException;

    /**
     * Returns a byte array built for the given EventOrigin and package name, not a parcelable
     * object.
     */
    byte[] getEventBytes(EventOrigin eventOrigin, String packageName) throws RemoteException;

    /**
     * Takes the package name explicitly, while getConditionalUserProperties below takes a
     * ConditionalPropertyParcel instead.
     */
    List queryConditionalUserProperties(String packageName, String tag, String tag2) throws RemoteException;

    List getConditionalUserProperties(String tag, String tag2, ConditionalPropertyParcel appMetadata) throws RemoteException;

    String getAppInstanceId(ConditionalPropertyParcel appMetadata) throws RemoteException;

    List getPropertyHistory(ConditionalPropertyParcel appMetadata, boolean includeInternal) throws RemoteException;

    /**
     * Package-name variant of getUserProperties; both carry the includeInternal flag.
     */
    List queryUserProperties(String packageName, String tag, String tag2, boolean includeInternal) throws RemoteException;

    List getUserProperties(String packageName, String tag, boolean includeInternal, ConditionalPropertyParcel appMetadata) throws RemoteException;

    void endSession(ConditionalPropertyParcel appMetadata) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, ConditionalPropertyParcel appMetadata) throws RemoteException;

    void sendEvent(EventOrigin eventOrigin, ConditionalPropertyParcel appMetadata) throws RemoteException;

    /**
     * Takes a long followed by three strings and no ConditionalPropertyParcel.
     */
    void recordTimedEvent(long timestamp, String tag, String tag2, String tag3) throws RemoteException;

    void resetAnalyticsData(ConditionalPropertyParcel appMetadata) throws RemoteException;

    void setConsent(EventOrigin eventOrigin, String tag, String tag2) throws RemoteException;

    void setUserProperty(UserPropertyParcel userPropertyParcel, ConditionalPropertyParcel appMetadata) throws RemoteException;
}
