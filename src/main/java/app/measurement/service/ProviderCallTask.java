/*
 * A Callable that makes sure the service runtime is initialized and then returns the result of its
 * database's queryForApp for the given appId.
 */
package app.measurement.service;

import java.util.concurrent.Callable;

public final class ProviderCallTask implements Callable {
    public final AppMeasurementService service;
    public final String appId;

    public ProviderCallTask(final AppMeasurementService service, final String appId) {
        this.service = service;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        // Initialization must precede the database access below, and the runtime is looked up
        // again rather than kept.
        AppMeasurementService.getRuntime(this.service).ensureInitialized();
        return AppMeasurementService.getRuntime(this.service).getDatabase().queryForApp(this.appId);
    }
}
