/*
 * Runnable that captures a MeasurementService, a Bundle of extras, two ListenerHolders and a
 * timestamp, so that an event can be dispatched later.
 */
package app.measurement.service;

import android.os.Bundle;

public final class StaticDispatchTask implements Runnable {

    public final MeasurementService service;
    public final Bundle extras;
    public final ListenerHolder first;
    public final ListenerHolder second;
    public final long timestamp;

    public StaticDispatchTask(MeasurementService service, Bundle extras, ListenerHolder first,
            ListenerHolder second, long timestamp) {
        this.service = service;
        this.extras = extras;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Passes the captured values to the static MeasurementService.dispatchEvent in
        // construction order, with the service first.
        MeasurementService.dispatchEvent(service, extras, first, second, timestamp);
    }
}
