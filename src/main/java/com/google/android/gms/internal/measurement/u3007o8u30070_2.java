package com.google.android.gms.internal.measurement;

/**
 * Builder of u3007088O_2.
 */
public final class u3007o8u30070_2 {

    private int audienceId;
    private boolean newAudience;
    private u3007O0o8Ooo_2 currentData;
    private u3007O0o8Ooo_2 previousData;

    /** Sets the audience id. */
    public final u3007o8u30070_2 o〇0〇8o〇(int audienceId) {
        this.audienceId = audienceId;
        return this;
    }

    /** Sets whether the audience is new. */
    public final u3007o8u30070_2 O〇0O8Oo(boolean newAudience) {
        this.newAudience = newAudience;
        return this;
    }

    /** Sets the previous data. */
    public final u3007o8u30070_2 O〇8O08OOo(u3007O0o8Ooo_2 previousData) {
        this.previousData = previousData;
        return this;
    }

    /** Sets the current data from its builder. */
    public final u3007o8u30070_2 OoO08o(Ou300708u3007oo_2 currentData) {
        this.currentData = currentData.〇oO00O();
        return this;
    }

    /** Builds the result. */
    public final u3007088O_2 〇oO00O() {
        return new u3007088O_2(audienceId, newAudience, currentData, previousData);
    }
}
