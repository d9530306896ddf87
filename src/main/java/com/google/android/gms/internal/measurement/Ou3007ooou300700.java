package com.google.android.gms.internal.measurement;

/**
 * Flag accessor: each getter gives the current value of its flag in the measurement namespace.
 */
public final class Ou3007ooou300700 {

    public static final ConfigFlag FLAG_0 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.measurement_config", false);

    public static boolean 〇Ooo() {
        return (Boolean) FLAG_0.getValue();
    }
}
