package app.measurement.service;

/**
 * Settings of an event batch (passed along, not read).
 */
public interface BatchConfig {
}
