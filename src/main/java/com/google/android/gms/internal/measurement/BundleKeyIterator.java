package com.google.android.gms.internal.measurement;

import java.util.List;

/** A named list of values (an entity of list type) of the rules engine. */
public final class BundleKeyIterator extends MeasurementState {

    public final String name;
    public final List values;

    public BundleKeyIterator(String name, List values) {
        this.name = name;
        this.values = values;
    }
}
