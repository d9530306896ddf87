/*
 * Captures a scheduler, a name and a timestamp so that EventScheduler.runDeferred can be invoked
 * later, on whichever thread runs this Runnable.
 */
package app.measurement.service;

public final class DeferredCallbackTask implements Runnable {
    public final EventScheduler scheduler;
    public final long timestamp;
    public final String name;

    public DeferredCallbackTask(final EventScheduler scheduler, final String name, final long timestamp) {
        this.scheduler = scheduler;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // The timestamp is the one fixed at construction, not the time run() executes.
        EventScheduler.runDeferred(this.scheduler, this.name, this.timestamp);
    }
}
