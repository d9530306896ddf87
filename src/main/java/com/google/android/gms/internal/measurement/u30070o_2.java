package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Initialisation parameters of the measurement runtime, as AppMeasurementConfig copies them:
 * app id, app name, app version, collection enabled, first-open time, GMP app id and extras.
 */
public final class u30070o_2 {

    public String Oo;
    public String O〇80Oo0O;
    public String oo0〇OO〇O8;
    public boolean OO〇8;
    public long 〇00oOOo;
    public String O〇o8ooOo〇;
    public Bundle o0o8〇;
}
