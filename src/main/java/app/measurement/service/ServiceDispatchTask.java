/*
 * Runnable that stores an AppMeasurementDynamiteService, a callback, an EventOrigin and an event
 * name, so that the work can be handed to another thread and run later.
 */
package app.measurement.service;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceDispatchTask implements Runnable {

    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.Ou3007o88O0_2 callback;
    public final EventOrigin listener;
    public final String eventName;

    public ServiceDispatchTask(AppMeasurementDynamiteService service,
            com.google.android.gms.internal.measurement.Ou3007o88O0_2 callback,
            EventOrigin listener, String eventName) {
        this.service = service;
        this.callback = callback;
        this.listener = listener;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        // Passes the callback, listener and eventName, in that order, to a method reached through
        // the service's fields; the order must match that method's parameters.
        this.service.O8〇oO8〇88.o〇0〇OoO().O〇o8ooOo〇(
                this.callback, this.listener, this.eventName);
    }
}
