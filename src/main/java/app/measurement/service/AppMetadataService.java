package app.measurement.service;

/**
 * The service-side source of app metadata (used as a type only).
 */
public interface AppMetadataService {
}
