/*
 * Declares the operations a measurement client offers: reading app, instance and session
 * identifiers and timestamps, logging events with Bundle parameters, and setting, reading or
 * clearing user and conditional properties scoped by package name and event.
 */
package app.measurement.service;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementApi {

    int getUserPropertyCount(String value);

    long getTimestamp();

    void clearUserProperty(String name);

    void setUserId(String id);

    String getAppInstanceId();

    List getConditionalUserProperties(String packageName, String event);

    String getAppId();

    String getSessionId();

    String getGmpAppId();

    Map getUserProperties(String packageName, String event, boolean includeInternalParams);

    void logEvent(String packageName, String event, Bundle bundle);

    void setDefaultEventParameters(Bundle bundle);

    void setConditionalUserProperty(String packageName, String event, Bundle bundle);
}
