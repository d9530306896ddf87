package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of u3007O0o8Ooo_2; each setter adds the given elements.
 */
public final class Ou300708u3007oo_2 {

    private final List<Long> resultWords = new ArrayList<>();
    private final List<Long> enabledWords = new ArrayList<>();
    private final List<O0u30078u30070_2> dynamicTimestamps = new ArrayList<>();
    private final List<Ou30078oOu3007O_2> sequenceTimestamps = new ArrayList<>();

    /** Adds the bit words of the enabled filters. */
    public final Ou300708u3007oo_2 OoO08o(List<Long> words) {
        enabledWords.addAll(words);
        return this;
    }

    /** Adds the bit words of the results. */
    public final Ou300708u3007oo_2 O〇8O08OOo(List<Long> words) {
        resultWords.addAll(words);
        return this;
    }

    /** Adds the latest timestamps of the dynamic filters. */
    public final Ou300708u3007oo_2 o〇0〇8o〇(List<O0u30078u30070_2> timestamps) {
        dynamicTimestamps.addAll(timestamps);
        return this;
    }

    /** Adds the timestamp lists of the sequence filters. */
    public final Ou300708u3007oo_2 O〇0O8Oo(List<Ou30078oOu3007O_2> timestamps) {
        sequenceTimestamps.addAll(timestamps);
        return this;
    }

    /** Builds the data. */
    public final u3007O0o8Ooo_2 〇oO00O() {
        return new u3007O0o8Ooo_2(new ArrayList<>(resultWords), new ArrayList<>(enabledWords),
                new ArrayList<>(dynamicTimestamps), new ArrayList<>(sequenceTimestamps));
    }
}
