package app.measurement.service;

/**
 * Told of a flag's value by LazyFlag's caller (LazyFlag keeps none).
 */
public interface FlagCallback {
}
