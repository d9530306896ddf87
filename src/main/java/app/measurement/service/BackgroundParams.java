package app.measurement.service;

/**
 * What BackgroundTransitionRunnable needs: the timer, the time of the pause (ms since the epoch)
 * and the session time (ms of elapsed real time).
 */
public final class BackgroundParams {

    public final InactivityTimer timer;
    public final long timestamp;
    public final long sessionTime;

    public BackgroundParams(InactivityTimer timer, long timestamp, long sessionTime) {
        this.timer = timer;
        this.timestamp = timestamp;
        this.sessionTime = sessionTime;
    }
}
