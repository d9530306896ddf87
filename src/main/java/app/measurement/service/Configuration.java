package app.measurement.service;

/**
 * The measurement runtime's configuration (used as a type only).
 */
public interface Configuration {
}
