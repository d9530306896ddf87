package app.measurement.service;

/**
 * The flag suppliers' interface: get() gives the flag's current value (LazyFlag calls it).
 */
public interface ValueSupplier extends com.google.android.gms.internal.measurement.ValueSupplier {
}
