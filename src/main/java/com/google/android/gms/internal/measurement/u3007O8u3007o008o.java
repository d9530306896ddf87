package com.google.android.gms.internal.measurement;

/**
 * Flag accessor: each getter gives the current value of its flag in the measurement namespace.
 */
public final class u3007O8u3007o008o {

    public static final ConfigFlag FLAG_0 =
            ConfigFlagFactory.MEASUREMENT.createFlag("measurement.client", false);

    public static boolean 〇Ooo() {
        return (Boolean) FLAG_0.getValue();
    }
}
