package com.google.android.gms.internal.measurement;

/**
 * Flag accessor: each getter gives the current value of its flag in the measurement namespace.
 */
public final class O08u3007OO {

    public static final ConfigFlag FLAG_0 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.flag_enabled", false);

    public static boolean 〇Ooo() {
        return (Boolean) FLAG_0.getValue();
    }
}
