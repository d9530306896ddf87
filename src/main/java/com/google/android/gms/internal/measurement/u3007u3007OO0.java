package com.google.android.gms.internal.measurement;

/**
 * Flag accessor: each getter gives the current value of its flag in the measurement namespace.
 */
public final class u3007u3007OO0 {

    public static final ConfigFlag FLAG_0 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.extras_value", false);

    public static boolean 〇O8() {
        return (Boolean) FLAG_0.getValue();
    }
}
