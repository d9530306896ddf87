/*
 * A Callable that, on the executing thread, initializes the service runtime if needed and returns
 * its database's answer to a query keyed by appId, origin and propertyName.
 */
package app.measurement.service;

import java.util.concurrent.Callable;

public final class ServiceQueryTask implements Callable {
    public final AppMeasurementService service;
    public final String appId;
    public final String origin;
    public final String propertyName;

    public ServiceQueryTask(final AppMeasurementService service, final String appId, final String origin, final String propertyName) {
        this.service = service;
        this.appId = appId;
        this.origin = origin;
        this.propertyName = propertyName;
    }

    @Override
    public final Object call() {
        AppMeasurementService.getRuntime(this.service).ensureInitialized();
        // This runs only after ensureInitialized(), so the database is reached through a runtime
        // that has finished setting up. The three values are passed exactly as captured, nulls
        // included.
        return AppMeasurementService.getRuntime(this.service).getDatabase().query(this.appId, this.origin, this.propertyName);
    }
}
