/*
 * Runnable that ends the measurement session at a stored timestamp.
 */
package app.measurement.service;

public final class SessionEndTask implements Runnable {

    public final MeasurementService service;
    public final long timestamp;

    public SessionEndTask(MeasurementService service, long timestamp) {
        this.service = service;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        service.measurement.getSessionManager().endSession(timestamp);
        // Runs only after endSession returns, so if that call throws, pendingSessionEnd keeps its
        // task.
        service.pendingSessionEnd = null;
    }
}
