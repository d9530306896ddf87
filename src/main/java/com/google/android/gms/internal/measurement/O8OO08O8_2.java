package com.google.android.gms.internal.measurement;

/**
 * Flag accessor: each getter gives the current value of its flag in the measurement namespace.
 */
public final class O8OO08O8_2 {

    public static final ConfigFlag FLAG_0 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.config_value_d", false);

    public static boolean 〇Ooo() {
        return (Boolean) FLAG_0.getValue();
    }
}
