package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The measurement SDK object MeasurementBridge forwards to (the SDK itself is not in this app).
 * Each method's role is as the bridge names it.
 */
public interface OO0OoO08O_2 {

    /** getUserPropertyCount */
    int O〇80Oo0O(String name);

    /** logEvent */
    void 〇8〇〇00(String origin, String name, Bundle params);

    /** clearUserProperty */
    void O8(String name);

    /** getConditionalUserProperties */
    List O〇0O8Oo(String origin, String prefix);

    /** getTimestamp */
    long Oo();

    /** getAppInstanceId */
    String OoO08o();

    /** getAppId */
    String o〇0〇8o〇();

    /** getUserProperties */
    Map O〇8O08OOo(String origin, String name, boolean includeInternal);

    /** setUserId */
    void 〇80o(String id);

    /** getGmpAppId */
    String 〇oO00O();

    /** getSessionId */
    String o8o0();

    /** setDefaultEventParameters */
    void 〇O8(Bundle params);

    /** setConditionalUserProperty */
    void O〇(String origin, String name, Bundle params);
}
