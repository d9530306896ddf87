/*
 * Declares four measurement-namespace flags with one getter each. Each getter returns its flag's
 * default, because ConfigFlag.getValue returns the stored default.
 */
package com.google.android.gms.internal.measurement;

/**
 * Flag accessor: each getter gives the current value of its flag in the measurement namespace.
 */
public final class u30070ou30070O0 {

    public static final ConfigFlag FLAG_0 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.config_value", false);

    public static final ConfigFlag FLAG_1 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.default", false);

    /**
     * The 0L default makes this a Long flag, which matches the (Long) cast in 〇Ooo; an Integer
     * default would make that cast fail.
     */
    public static final ConfigFlag FLAG_2 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.int_flag", 0L);

    public static final ConfigFlag FLAG_3 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.object_flag", "");

    public static boolean O8〇oO8〇88() {
        return (Boolean) FLAG_0.getValue();
    }

    public static boolean 〇O8() {
        return (Boolean) FLAG_1.getValue();
    }

    public static long 〇Ooo() {
        return (Long) FLAG_2.getValue();
    }

    /**
     * This returns "", the empty default defined above, and never null.
     */
    public static String 〇oO() {
        return (String) FLAG_3.getValue();
    }
}
