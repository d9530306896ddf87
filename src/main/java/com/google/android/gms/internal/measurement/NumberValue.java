package com.google.android.gms.internal.measurement;

/** A number value of the rules engine; null when the entity has none. */
public final class NumberValue extends MeasurementState {

    public final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }
}
