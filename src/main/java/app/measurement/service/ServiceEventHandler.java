package app.measurement.service;

/**
 * Handler the measurement runtime hands events to (used as a type only).
 */
public interface ServiceEventHandler {
}
