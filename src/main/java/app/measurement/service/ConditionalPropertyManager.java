/*
 * Tracks whether the remote measurement service is connected, using a single nullable field.
 * Static accessors let callbacks read and change that field and trigger the abstract reset,
 * disconnect and release steps.
 */
package app.measurement.service;

import android.content.ComponentName;

/**
 * Owner of the connection to the remote measurement service and of what is sent on it.
 */
public abstract class ConditionalPropertyManager {

    public final AppContext appContext;
    /** The connected service; null while not connected. */
    public IMeasurementService service;

    public ConditionalPropertyManager(AppContext appContext) {
        this.appContext = appContext;
    }

    /**
     * Returns the field as it is, so callers get null while no service is connected.
     */
    public static IMeasurementService getMeasurementService(ConditionalPropertyManager manager) {
        return manager.service;
    }

    /**
     * Setting null is what makes isConnected report false, because nothing else is checked.
     */
    public static void setService(ConditionalPropertyManager manager, IMeasurementService service) {
        manager.service = service;
    }

    /**
     * Forwards to the instance method, like the other static helpers below, so a task holding the
     * manager can run it.
     */
    public static void onServiceReset(ConditionalPropertyManager manager) {
        manager.onServiceReset();
    }

    public static void onServiceDisconnected(ConditionalPropertyManager manager, ComponentName name) {
        manager.onServiceDisconnected(name);
    }

    public static void releaseService(ConditionalPropertyManager manager) {
        manager.releaseService();
    }

    /**
     * True exactly when a service object is stored, whether or not that binder is still alive.
     */
    public final boolean isConnected() {
        return service != null;
    }

    public abstract void onServiceReset();

    public abstract void onServiceDisconnected(ComponentName name);

    public abstract void releaseService();

    public abstract void cancelDelayed();

    public abstract void closeService();

    public abstract void sendToService(IMeasurementService service, ConditionResult condition,
            ConditionalPropertyParcel appMetadata);

    public abstract void onServiceConnected(IMeasurementService service);
}
