package app.measurement.service;

import java.util.Map;

/**
 * The service-side hub the components of AppContextComponent register with.
 */
public abstract class AppContext2 {

    public abstract AppContext getAppContext();

    /** Told when a component is made. */
    public abstract void onCreate();

    /** Told when a component is initialised. */
    public abstract void onInitialize();

    public abstract void handleResponse(String path, int statusCode, Throwable error, byte[] body, Map headers);

    public abstract FlagConfig getConfig();
}
