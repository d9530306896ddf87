package com.google.android.gms.internal.measurement;

import java.util.List;

/**
 * The timestamps (in seconds) of one sequence filter.
 */
public final class Ou30078oOu3007O_2 {

    public final int index;
    public final List<Long> timestamps;

    Ou30078oOu3007O_2(int index, List<Long> timestamps) {
        this.index = index;
        this.timestamps = timestamps;
    }

    /** A new builder. */
    public static oOO8oOou3007_2 〇80o() {
        return new oOO8oOou3007_2();
    }
}
