package com.google.android.gms.internal.measurement;

/** A string value of the rules engine. */
public final class EventData extends MeasurementState {

    public final String value;

    public EventData(String value) {
        this.value = value;
    }
}
