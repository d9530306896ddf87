package com.google.android.gms.internal.measurement;

/** A boolean value of the rules engine; null when the entity has none. */
public final class BooleanValue extends MeasurementState {

    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }
}
