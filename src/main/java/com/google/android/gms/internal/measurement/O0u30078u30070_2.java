package com.google.android.gms.internal.measurement;

/**
 * The latest timestamp (in seconds) of one dynamic filter.
 */
public final class O0u30078u30070_2 {

    public final int index;
    public final long timestamp;

    O0u30078u30070_2(int index, long timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }

    /** A new builder. */
    public static u3007008_2 〇o8OOoO0() {
        return new u3007008_2();
    }
}
