/*
 * Adapts the AppMeasurementApi interface onto one OO0OoO08O_2 instance supplied at construction.
 * Every method passes its arguments unchanged to a single method of that instance and returns its
 * result as is. Handling of null or empty arguments, and any threading rules, therefore come from
 * OO0OoO08O_2. The class keeps no state of its own.
 */
package app.push.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.OO0OoO08O_2;

import java.util.List;
import java.util.Map;

import app.measurement.service.AppMeasurementApi;

public final class MeasurementBridge implements AppMeasurementApi {
    /**
     * Set once in the constructor and never reassigned in this class; being public, other code can
     * also reach the delegate directly.
     */
    public final OO0OoO08O_2 measurement;

    /**
     * No null check is made, so a null delegate only fails, with a NullPointerException, on the
     * first forwarded call.
     */
    public MeasurementBridge(OO0OoO08O_2 measurement) {
        this.measurement = measurement;
    }

    @Override
    public final int getUserPropertyCount(String name) {
        return measurement.O〇80Oo0O(name);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        measurement.〇8〇〇00(origin, name, params);
    }

    @Override
    public final void clearUserProperty(String name) {
        measurement.O8(name);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        return measurement.O〇0O8Oo(origin, prefix);
    }

    @Override
    public final long getTimestamp() {
        return measurement.Oo();
    }

    @Override
    public final String getAppInstanceId() {
        return measurement.OoO08o();
    }

    @Override
    public final String getAppId() {
        return measurement.o〇0〇8o〇();
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        return measurement.O〇8O08OOo(origin, name, includeInternal);
    }

    @Override
    public final void setUserId(String id) {
        measurement.〇80o(id);
    }

    @Override
    public final String getGmpAppId() {
        return measurement.〇oO00O();
    }

    @Override
    public final String getSessionId() {
        return measurement.o8o0();
    }

    @Override
    public final void setDefaultEventParameters(Bundle params) {
        measurement.〇O8(params);
    }

    @Override
    public final void setConditionalUserProperty(String origin, String name, Bundle params) {
        measurement.O〇(origin, name, params);
    }
}
