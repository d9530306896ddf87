/*
 * Declares fourteen measurement-namespace flags with one static getter each. ConfigFlag.getValue
 * returns the stored default, so each getter returns the default given here, cast to the boxed
 * type that createFlag stored.
 */
package com.google.android.gms.internal.measurement;

/**
 * Flag accessor: each getter gives the current value of its flag in the measurement namespace.
 */
public final class o8088O00 {

    /**
     * The fields are initialised in order on first use of this class. The first one also triggers
     * ConfigFlagFactory's static setup, so every flag shares that factory's namespace Uri.
     */
    public static final ConfigFlag FLAG_0 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.service_value", false);

    public static final ConfigFlag FLAG_1 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.options", false);

    public static final ConfigFlag FLAG_2 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.second_int_flag", 0L);

    /**
     * The long literal selects the long overload of createFlag, so the default is boxed as Long
     * and O〇80Oo0O returns 65536.
     */
    public static final ConfigFlag FLAG_3 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.max_batch_bytes", 65536L);

    /**
     * The String defaults here are empty, so the String getters return "" rather than null.
     */
    public static final ConfigFlag FLAG_4 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.config_object_c", "");

    public static final ConfigFlag FLAG_5 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.config_int_b", 0L);

    public static final ConfigFlag FLAG_6 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.config_int_a", 0L);

    public static final ConfigFlag FLAG_7 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.config_object_b", "");

    public static final ConfigFlag FLAG_8 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.config_object_e", "");

    public static final ConfigFlag FLAG_9 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.config_object", "");

    /**
     * 〇OO〇〇〇0 returns this default of 1000.
     */
    public static final ConfigFlag FLAG_10 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.max_batch_events", 1000L);

    public static final ConfigFlag FLAG_11 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.default_list", "");

    public static final ConfigFlag FLAG_12 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.long_flag_a", 0L);

    public static final ConfigFlag FLAG_13 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.client_value", false);

    /**
     * This unboxing cast works because FLAG_0 was created with a boolean default; a mismatched
     * type would throw ClassCastException at call time.
     */
    public static boolean OO〇8() {
        return (Boolean) FLAG_0.getValue();
    }

    public static boolean Oo0() {
        return (Boolean) FLAG_1.getValue();
    }

    /**
     * The cast has to be Long, not Integer, because the 0L default was boxed as Long.
     */
    public static long Oo〇() {
        return (Long) FLAG_2.getValue();
    }

    public static long O〇80Oo0O() {
        return (Long) FLAG_3.getValue();
    }

    /**
     * This returns the empty default string.
     */
    public static String O〇8O08OOo() {
        return (String) FLAG_4.getValue();
    }

    public static long O〇o8ooOo〇() {
        return (Long) FLAG_5.getValue();
    }

    public static long O〇oO() {
        return (Long) FLAG_6.getValue();
    }

    public static String o0o8〇() {
        return (String) FLAG_7.getValue();
    }

    public static String 〇00oOOo() {
        return (String) FLAG_8.getValue();
    }

    public static String 〇O() {
        return (String) FLAG_9.getValue();
    }

    public static long 〇OO〇〇〇0() {
        return (Long) FLAG_10.getValue();
    }

    public static String 〇O〇() {
        return (String) FLAG_11.getValue();
    }

    public static long 〇oO00O() {
        return (Long) FLAG_12.getValue();
    }

    public static boolean 〇〇() {
        return (Boolean) FLAG_13.getValue();
    }
}
