/*
 * When run, passes the stored ServiceEventHandler to 〇0oo0〇o on the object returned by the
 * service's O8〇oO8〇88.〇0oo0〇o(), so the hand-off happens on the executing thread.
 */
package app.measurement.service;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final ServiceEventHandler handler;

    public ServiceEventTask(final AppMeasurementDynamiteService service, final ServiceEventHandler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.service.O8〇oO8〇88.〇0oo0〇o().〇0oo0〇o(this.handler);
    }
}
