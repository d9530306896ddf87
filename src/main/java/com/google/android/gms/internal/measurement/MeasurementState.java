package com.google.android.gms.internal.measurement;

/**
 * A value of the rules engine (ValueConverter): the three constants stand for "unset", a null
 * object and an entity of type string without a value.
 */
public abstract class MeasurementState {

    public static final MeasurementState UNSET = new Constant("undefined");
    public static final MeasurementState NULL = new Constant("null");
    public static final MeasurementState NULL_VALUE = new Constant("null");

    private static final class Constant extends MeasurementState {
        private final String text;

        Constant(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
