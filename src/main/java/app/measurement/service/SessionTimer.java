package app.measurement.service;

/**
 * Times the foreground: the engagement time adds up the spans from each resume to its pause.
 */
public final class SessionTimer {

    public final ActivityLifecycleTracker tracker;
    public long resumeTime = -1;
    public long engagementTime;

    public SessionTimer(ActivityLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    public final void recordResume(long now) {
        resumeTime = now;
    }

    /** A pause without a resume before it adds nothing. */
    public final void recordPause(long now) {
        if (resumeTime >= 0 && now > resumeTime) {
            engagementTime += now - resumeTime;
        }
        resumeTime = -1;
    }
}
