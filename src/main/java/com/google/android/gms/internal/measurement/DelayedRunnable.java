package com.google.android.gms.internal.measurement;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map value of the rules engine, keys in insertion order. */
public final class DelayedRunnable extends MeasurementState {

    public final Map<String, MeasurementState> values = new LinkedHashMap<>();

    public final void put(String key, MeasurementState value) {
        values.put(key, value);
    }
}
