/*
 * Tracks activity pause and resume, passing each event to an inactivity timer, a session timer and
 * a resume callback that all hold this tracker. Each static entry point verifies the calling
 * thread and ensures the main-looper handler exists before any timer is touched, so the handler is
 * in place first.
 */
package app.measurement.service;

import android.os.Handler;
import android.os.Looper;

public final class ActivityLifecycleTracker extends BaseMeasurementService {
    public Handler handler;
    public final ResumeCallback resumeCallback;
    public final SessionTimer sessionTimer;
    public final InactivityTimer inactivityTimer;

    public ActivityLifecycleTracker(AppContext appContext) {
        super(appContext);
        this.resumeCallback = new ResumeCallback(this);
        this.sessionTimer = new SessionTimer(this);
        this.inactivityTimer = new InactivityTimer(this);
    }

    public static void ensureHandlerFor(ActivityLifecycleTracker tracker) {
        tracker.ensureHandler();
    }

    public static void onActivityPaused(ActivityLifecycleTracker tracker, long now) {
        tracker.verifyThread();
        tracker.ensureHandler();
        tracker.context.getLogger().getVerbose().logValue("Activity paused, time", now);
        // The inactivity timer hears every pause, but the session timer records it only while
        // settings report enabled.
        tracker.inactivityTimer.onPaused(now);
        if (tracker.context.getSettings().isEnabled()) {
            tracker.sessionTimer.recordPause(now);
        }
    }

    public static Handler getHandler(ActivityLifecycleTracker tracker) {
        return tracker.handler;
    }

    public static void onActivityResumed(ActivityLifecycleTracker tracker, long now) {
        tracker.verifyThread();
        tracker.ensureHandler();
        tracker.context.getLogger().getVerbose().logValue("Activity resumed, time", now);
        // A set tracking flag on the session controller is enough to record the resume even when
        // settings are disabled.
        if (tracker.context.getSettings().isEnabled() || tracker.context.getSessionController().trackingFlag.get()) {
            tracker.sessionTimer.recordResume(now);
        }
        tracker.inactivityTimer.onResumed();
        ResumeCallback callback = tracker.resumeCallback;
        callback.tracker.verifyThread();
        // The resume callback runs only while the context is active, and is given the current
        // wall-clock time from the context's clock.
        if (!callback.tracker.context.isActive()) {
            return;
        }
        callback.handleResume(callback.tracker.context.getClock().currentTimeMillis(), false);
    }

    @Override
    public final boolean shouldDefer() {
        return false;
    }

    // Lazily creates the handler bound to the main looper.
    public final void ensureHandler() {
        verifyThread();
        if (this.handler == null) {
            this.handler = new com.google.android.gms.internal.measurement.ooou30070_2(Looper.getMainLooper());
        }
    }
}
