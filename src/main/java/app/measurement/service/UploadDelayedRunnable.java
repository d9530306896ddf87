/*
 * Delayed task that cancels the pending upload, logs a debug message and then starts an upload
 * through the app context.
 */
package app.measurement.service;

public final class UploadDelayedRunnable extends DelayedRunnable {

    public final UploadController uploadController;

    public UploadDelayedRunnable(UploadController uploadController, ServiceInterface service) {
        super(service);
        this.uploadController = uploadController;
    }

    @Override
    public final void run() {
        // The pending upload is cancelled before the new upload starts.
        uploadController.cancelUpload();
        uploadController.context.getLogger().getDebug().logMessage("Starting upload from DelayedRunnable");
        uploadController.appContext.upload();
    }
}
