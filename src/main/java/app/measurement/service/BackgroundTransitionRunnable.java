/*
 * Runs when the app moves to the background, using the timer, timestamp and session time carried
 * in the params object. It stops measurement, logs the transition, marks the shared state as in
 * the background, may schedule and start an upload, and then logs an "_ab" event.
 */
package app.measurement.service;

import android.os.Bundle;

public final class BackgroundTransitionRunnable implements Runnable {

    public final BackgroundParams params;

    public BackgroundTransitionRunnable(BackgroundParams params) {
        super();
        this.params = params;
    }

    @Override
    public final void run() {
        BackgroundParams params = this.params;
        InactivityTimer timer = params.timer;
        long timestamp = params.timestamp;
        long sessionTime = params.sessionTime;
        BaseMeasurementService service = timer.appContext;
        // Measurement is stopped before the background flag is set, so the flag is only raised
        // after measurement has stopped.
        service.stopMeasurement();
        service.context.getLogger().getInfo().logMessage("Application going to the background");
        service.context.getState().appInBackground.set(true);
        Bundle bundle = new Bundle();
        // An upload is scheduled and started with the session time only when the settings report
        // collection as not enabled.
        if (!service.context.getSettings().isCollectionEnabled()) {
            timer.appContext.uploadController.schedule(sessionTime);
            UploadController uploadController = timer.appContext.uploadController;
            uploadController.upload(false, false, sessionTime);
        }
        // The event has origin "auto" and uses the timestamp from the params; its bundle is always
        // empty here.
        timer.appContext.context.getEvents().logEvent("auto", "_ab", timestamp, bundle);
    }
}
