/*
 * Runnable that asks the measurement service's client to fetch data for an app id and event name,
 * delivering it through a callback rather than a return value.
 */
package app.measurement.service;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventTask2 implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.Ou3007o88O0_2 callback;
    public final boolean enabled;
    public final String appId;
    public final String eventName;

    public ServiceEventTask2(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.Ou3007o88O0_2 callback, String appId, String eventName, boolean enabled) {
        this.service = service;
        this.callback = callback;
        this.enabled = enabled;
        this.appId = appId;
        this.eventName = eventName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The app context is read from the service's field each time run executes, not captured
        // when the task is built.
        AppContext appContext = this.service.O8〇oO8〇88;
        // The enabled flag goes last, after the app id and event name.
        appContext.getServiceClient().fetchWithCallback(this.callback, this.appId, this.eventName, this.enabled);
    }
}
