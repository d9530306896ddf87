package app.measurement.service;

/**
 * Base of the measurement components that run on the runtime's worker.
 */
public abstract class BaseMeasurementService extends Initializable {

    public UploadController uploadController;

    public BaseMeasurementService(AppContext appContext) {
        super(appContext);
    }

    /** Fails unless called on the runtime's worker. */
    public final void verifyThread() {
        context.getStateLock().checkLock();
    }
}
