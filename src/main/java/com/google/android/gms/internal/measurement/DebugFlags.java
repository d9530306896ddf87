/*
 * Holds an ordered, growable list of rules-engine values.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** A list value of the rules engine. */
public final class DebugFlags extends MeasurementState {

    public final List<MeasurementState> values = new ArrayList<>();

    public final void insert(int index, MeasurementState value) {
        // Later elements shift right, e.g. insert(0, v) on [a] gives [v, a]; the index must be in
        // 0..size().
        values.add(index, value);
    }

    public final int size() {
        return values.size();
    }
}
