package com.google.android.gms.internal.measurement;

/**
 * Callback a result of the measurement service is delivered to (used as a type only).
 */
public interface Ou3007o88O0_2 {
}
