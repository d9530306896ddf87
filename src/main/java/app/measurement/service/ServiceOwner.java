package app.measurement.service;

/**
 * Owner of service-side state, reaching the runtime through appContext.
 */
public final class ServiceOwner {

    public final AppContext appContext;

    public ServiceOwner(AppContext appContext) {
        this.appContext = appContext;
    }
}
