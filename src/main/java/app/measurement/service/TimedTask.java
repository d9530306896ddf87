/*
 * Reports an activity pause to ActivityLifecycleTracker.onActivityPaused with the timestamp
 * captured at construction, not the time the task eventually runs.
 */
package app.measurement.service;

public final class TimedTask implements Runnable {
    public final ActivityLifecycleTracker tracker;
    public final long timestamp;

    public TimedTask(final ActivityLifecycleTracker tracker, final long timestamp) {
        this.tracker = tracker;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.onActivityPaused(this.tracker, this.timestamp);
    }
}
