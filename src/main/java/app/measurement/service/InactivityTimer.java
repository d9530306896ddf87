package app.measurement.service;

/**
 * Treats the app as gone to the background once no activity resumes within BACKGROUND_DELAY_MS
 * of a pause (BackgroundTransitionRunnable on the tracker's handler).
 */
public final class InactivityTimer {

    public static final long BACKGROUND_DELAY_MS = 2000L;

    public final ActivityLifecycleTracker tracker;
    public final BaseMeasurementService appContext;
    public BackgroundTransitionRunnable pending;

    public InactivityTimer(ActivityLifecycleTracker tracker) {
        this.tracker = tracker;
        this.appContext = tracker;
    }

    /** now: elapsed real time of the pause. */
    public final void onPaused(long now) {
        onResumed();
        long timestamp = tracker.context.getClock().currentTimeMillis();
        pending = new BackgroundTransitionRunnable(new BackgroundParams(this, timestamp, now));
        ActivityLifecycleTracker.getHandler(tracker).postDelayed(pending, BACKGROUND_DELAY_MS);
    }

    public final void onResumed() {
        if (pending != null) {
            ActivityLifecycleTracker.getHandler(tracker).removeCallbacks(pending);
            pending = null;
        }
    }
}
