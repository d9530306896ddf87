package app.measurement.service;

import android.os.Bundle;

/**
 * Session and screen tracking of the measurement runtime.
 */
public abstract class MeasurementService {

    public interface SessionManager {
        void endSession(long timestamp);
    }

    public interface Measurement {
        SessionManager getSessionManager();
    }

    public final Measurement measurement;
    /** Made on the worker (DeferredStarter). */
    public Object service;
    /** The session end waiting to run; null when none. */
    public Runnable pendingSessionEnd;

    public MeasurementService(Measurement measurement) {
        this.measurement = measurement;
    }

    public static Object createService(MeasurementService measurementService) {
        return measurementService.createService();
    }

    public static void dispatchEvent(MeasurementService measurementService, Bundle extras, ListenerHolder first,
            ListenerHolder second, long timestamp) {
        measurementService.dispatchEvent(extras, first, second, timestamp);
    }

    public abstract Object createService();

    public abstract void dispatchEvent(Bundle extras, ListenerHolder first, ListenerHolder second, long timestamp);
}
