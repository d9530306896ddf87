/*
 * A Callable that makes sure the service's engine is initialized and then returns the store's
 * query result for the key, name and value given at construction.
 */
package app.measurement.service;

import java.util.concurrent.Callable;

public final class AudienceFilterTask implements Callable {
    public final AppMeasurementService manager;

    public final String key;

    public final String name;

    public final String value;

    public AudienceFilterTask(AppMeasurementService manager, String key, String name, String value) {
        this.manager = manager;
        this.key = key;
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object call() {
        // Initialization must come first because the query reads the store from the same engine.
        AppMeasurementService.getEngine(manager).ensureInitialized();
        return AppMeasurementService.getEngine(manager).getStore().query(key, name, value);
    }
}
