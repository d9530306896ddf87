package com.google.android.gms.internal.measurement;

/**
 * An event as batched for upload: 〇80o() is its time in ms, 〇〇() its size in bytes.
 */
public final class u3007ou3007O8u3007_2 {

    public final long timestampMillis;
    public final long serializedSize;

    public u3007ou3007O8u3007_2(long timestampMillis, long serializedSize) {
        this.timestampMillis = timestampMillis;
        this.serializedSize = serializedSize;
    }

    public final long 〇80o() {
        return timestampMillis;
    }

    public final long 〇〇() {
        return serializedSize;
    }
}
