package com.google.android.gms.internal.measurement;

/**
 * Flag accessor: each getter gives the current value of its flag in the measurement namespace.
 */
public final class u3007ou3007u30070o0O8 {

    public static final ConfigFlag FLAG_0 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.provider_enabled", true);

    public static final ConfigFlag FLAG_1 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.consent_flag", false);

    public static boolean 〇Ooo() {
        return (Boolean) FLAG_0.getValue();
    }

    public static boolean 〇oO() {
        return (Boolean) FLAG_1.getValue();
    }
}
