/*
 * Holds the app context and an Uploader, and leaves cancelling, scheduling and starting uploads to
 * subclasses.
 */
package app.measurement.service;

/**
 * Schedules and starts uploads of the collected events.
 */
public abstract class UploadController {

    public interface Uploader {
        void upload();
    }

    public final AppContext context;
    /**
     * Named appContext, but it holds the Uploader passed to the constructor, not the AppContext.
     */
    public final Uploader appContext;

    public UploadController(AppContext context, Uploader uploader) {
        this.context = context;
        this.appContext = uploader;
    }

    public abstract void cancelUpload();

    public abstract void schedule(long sessionTime);

    public abstract void upload(boolean force, boolean immediate, long sessionTime);
}
