package app.measurement.service;

/**
 * Handles an activity resume while the runtime is active: keeps its time.
 */
public final class ResumeCallback {

    public final ActivityLifecycleTracker tracker;
    public long lastResumeTime;
    public boolean lastFromBackground;

    public ResumeCallback(ActivityLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    /** now: ms since the epoch. */
    public final void handleResume(long now, boolean fromBackground) {
        tracker.verifyThread();
        lastResumeTime = now;
        lastFromBackground = fromBackground;
    }
}
