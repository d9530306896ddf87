/*
 * Holds the runtime context and a flush delegate for the client-side measurement API. The abstract
 * methods are the work that tasks run on the worker.
 */
package app.measurement.service;

/**
 * The client-side measurement API whose work the tasks of this package run on the worker.
 */
public abstract class CacheRefresher {

    public interface Delegate {
        void flush();
    }

    public final AppContext appContext;
    public final Delegate delegate;

    public CacheRefresher(AppContext appContext, Delegate delegate) {
        this.appContext = appContext;
        this.delegate = delegate;
    }

    /**
     * Each static forwarder just calls the instance method of the same name on the given
     * refresher, so a task holding only the refresher as an argument can invoke it.
     */
    public static void applyEnabled(CacheRefresher refresher, Boolean enabled, boolean persist) {
        refresher.applyEnabled(enabled, persist);
    }

    /**
     * Passes all five values through unchanged and in the same order.
     */
    public static void dispatch(CacheRefresher refresher, ConsentSettings settings, int status, long timestamp,
            boolean changed, boolean force) {
        refresher.dispatch(settings, status, timestamp, changed, force);
    }

    public abstract void applyEnabled(Boolean enabled, boolean persist);

    public abstract void dispatch(ConsentSettings settings, int status, long timestamp, boolean changed, boolean force);

    public abstract void prepare(ConsentSettings settings);

    public abstract void refresh(long timestamp, boolean clearCache);

    public abstract void forwardEvent(String name, String origin, Object value, long timestamp);
}
