package app.measurement.service;

/**
 * Stops measurement or drops the service connection.
 */
public interface ServiceManager {

    void disconnect();

    void stopMeasurement();
}
