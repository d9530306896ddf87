package com.google.android.gms.internal.measurement;

import java.util.List;

/**
 * Filter data of an audience: the bit words of the results and of the enabled filters, the
 * latest timestamps of the dynamic filters and the timestamp lists of the sequence filters.
 */
public final class u3007O0o8Ooo_2 {

    public final List<Long> resultWords;
    public final List<Long> enabledWords;
    public final List<O0u30078u30070_2> dynamicTimestamps;
    public final List<Ou30078oOu3007O_2> sequenceTimestamps;

    u3007O0o8Ooo_2(List<Long> resultWords, List<Long> enabledWords,
            List<O0u30078u30070_2> dynamicTimestamps, List<Ou30078oOu3007O_2> sequenceTimestamps) {
        this.resultWords = resultWords;
        this.enabledWords = enabledWords;
        this.dynamicTimestamps = dynamicTimestamps;
        this.sequenceTimestamps = sequenceTimestamps;
    }

    /** A new builder. */
    public static Ou300708u3007oo_2 O8() {
        return new Ou300708u3007oo_2();
    }
}
