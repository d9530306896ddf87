package com.google.android.gms.internal.measurement;

/**
 * Gives a value on each call.
 */
public interface ValueSupplier {

    Object get();
}
