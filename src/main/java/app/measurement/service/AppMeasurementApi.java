package app.measurement.service;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * These are the measurement calls that callers use without depending on a concrete implementation.
 */
public interface AppMeasurementApi {

    int getIntValue(String value);

    long getCurrentTimeMillis();

    void beginAdUnitExposure(String adUnitId);

    void endSession(String origin);

    String getAppInstanceId();

    List getConditionalProperties(String packageName, String event);

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();

    /**
     * includeInternalParams is passed through to the implementation, which decides what counts as
     * internal.
     */
    Map getUserProperties(String packageName, String event, boolean includeInternalParams);

    void logEvent(String packageName, String event, Bundle bundle);

    void setConditionalProperty(Bundle bundle);

    void setUserProperty(String packageName, String event, Bundle bundle);
}
