package com.google.android.gms.internal.measurement;

/**
 * Flag accessor: each getter gives the current value of its flag in the measurement namespace.
 */
public final class ooOooo8O {

    public static final ConfigFlag FLAG_0 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.config", false);

    public static final ConfigFlag FLAG_1 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.event_list", "");

    public static boolean 〇O8() {
        return (Boolean) FLAG_0.getValue();
    }

    public static String 〇o0〇o0() {
        return (String) FLAG_1.getValue();
    }
}
