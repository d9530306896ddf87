/*
 * Wraps the runtime that the service-side binder's queries run against. The query interface sits
 * behind the runtime, reached through getDatabase or getStore.
 */
package app.measurement.service;

import java.util.List;

/**
 * The service-side binder that answers queries from the runtime's store.
 */
public class AppMeasurementService {

    public interface Database {
        List query(String appId, String origin, String name);

        List queryForApp(String appId);
    }

    public abstract static class Runtime {
        public abstract void ensureInitialized();

        public abstract Database getDatabase();

        /**
         * Another name for getDatabase, so both names return the same store.
         */
        public final Database getStore() {
            return getDatabase();
        }
    }

    public final Runtime runtime;

    public AppMeasurementService(Runtime runtime) {
        this.runtime = runtime;
    }

    public static Runtime getRuntime(AppMeasurementService service) {
        return service.runtime;
    }

    /**
     * Returns the same runtime as getRuntime, under another name.
     */
    public static Runtime getEngine(AppMeasurementService service) {
        return getRuntime(service);
    }
}
