/*
 * Wraps a scheduler, an event name and a timestamp in a Runnable, so the event can be fired later
 * on whichever thread runs it.
 */
package app.measurement.service;

public final class DelayedTask implements Runnable {
    public final EventScheduler owner;
    public final String eventName;
    public final long timestamp;

    public DelayedTask(EventScheduler owner, String eventName, long timestamp) {
        this.owner = owner;
        this.eventName = eventName;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Passes the captured owner, name and timestamp unchanged to the scheduler's static fire
        // method.
        EventScheduler.fire(owner, eventName, timestamp);
    }
}
