package com.google.android.gms.internal.measurement;

/**
 * Flag accessor: each getter gives the current value of its flag in the measurement namespace.
 */
public final class Oou30070 {

    public static final ConfigFlag FLAG_0 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.sdk_version", 0L);

    public static long O8〇oO8〇88() {
        return (Long) FLAG_0.getValue();
    }
}
