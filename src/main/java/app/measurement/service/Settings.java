package app.measurement.service;

/**
 * The measurement switches.
 */
public interface Settings {

    boolean isEnabled();

    boolean isCollectionEnabled();
}
