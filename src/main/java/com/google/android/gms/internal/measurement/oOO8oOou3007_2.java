/*
 * Collects a filter index and timestamps, then builds an Ou30078oOu3007O_2 from them.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of Ou30078oOu3007O_2.
 */
public final class oOO8oOou3007_2 {

    /**
     * It stays 0 if OoO08o is never called.
     */
    private int index;
    private final List<Long> timestamps = new ArrayList<>();

    /** Sets the filter index. */
    public final oOO8oOou3007_2 OoO08o(int index) {
        this.index = index;
        return this;
    }

    /** Adds the timestamps. */
    public final oOO8oOou3007_2 o〇0〇8o〇(List<Long> timestamps) {
        // Each call appends, so repeated calls accumulate.
        this.timestamps.addAll(timestamps);
        return this;
    }

    public final Ou30078oOu3007O_2 〇oO00O() {
        // The list is copied, so additions made later through this builder leave objects already
        // built unchanged.
        return new Ou30078oOu3007O_2(index, new ArrayList<>(timestamps));
    }
}
