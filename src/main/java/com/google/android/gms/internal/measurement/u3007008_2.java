/*
 * Sets a filter index and a timestamp, then builds an O0u30078u30070_2 from them.
 */
package com.google.android.gms.internal.measurement;

/**
 * Builder of O0u30078u30070_2.
 */
public final class u3007008_2 {

    /**
     * Both fields default to 0 when their setter is skipped; the last value set wins.
     */
    private int index;
    private long timestamp;

    /** Sets the filter index. */
    public final u3007008_2 OoO08o(int index) {
        this.index = index;
        return this;
    }

    /** Sets the timestamp. */
    public final u3007008_2 o〇0〇8o〇(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public final O0u30078u30070_2 〇oO00O() {
        return new O0u30078u30070_2(index, timestamp);
    }
}
