package app.measurement.service;

/**
 * The connection callback of ConditionalPropertyManager: whether a connection is being made.
 */
public final class ServiceConnectionManager {

    public final ConditionalPropertyManager serviceContext;
    public boolean connecting;

    public ServiceConnectionManager(ConditionalPropertyManager serviceContext) {
        this.serviceContext = serviceContext;
    }

    public static void setConnecting(ServiceConnectionManager manager, boolean connecting) {
        manager.connecting = connecting;
    }
}
