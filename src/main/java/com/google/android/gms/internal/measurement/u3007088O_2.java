package com.google.android.gms.internal.measurement;

/**
 * An audience's filter result: its id, whether it is new, and its current and previous data.
 */
public final class u3007088O_2 {

    public final int audienceId;
    public final boolean newAudience;
    public final u3007O0o8Ooo_2 currentData;
    public final u3007O0o8Ooo_2 previousData;

    u3007088O_2(int audienceId, boolean newAudience, u3007O0o8Ooo_2 currentData, u3007O0o8Ooo_2 previousData) {
        this.audienceId = audienceId;
        this.newAudience = newAudience;
        this.currentData = currentData;
        this.previousData = previousData;
    }

    /** A new builder. */
    public static u3007o8u30070_2 〇o08o() {
        return new u3007o8u30070_2();
    }
}
