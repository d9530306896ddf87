/*
 * Lets callers fire or defer a named event at a timestamp. The static helpers only forward to the
 * given scheduler's abstract methods, and subclasses decide what each one does.
 */
package app.measurement.service;

/**
 * Fires events later (DelayedTask, DeferredCallbackTask).
 */
public abstract class EventScheduler {

    public static void runDeferred(EventScheduler scheduler, String name, long timestamp) {
        scheduler.runDeferred(name, timestamp);
    }

    public static void fire(EventScheduler scheduler, String name, long timestamp) {
        scheduler.fire(name, timestamp);
    }

    public abstract void runDeferred(String name, long timestamp);

    public abstract void fire(String name, long timestamp);
}
