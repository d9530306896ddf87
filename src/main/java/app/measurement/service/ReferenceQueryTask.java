/*
 * Runnable that fills a shared AtomicReference by asking the app context's service client to fetch
 * data for an app id and origin.
 */
package app.measurement.service;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceQueryTask implements Runnable {
    public final CacheRefresher service;
    public final String appId;
    public final boolean enabled;
    public final String origin;
    public final AtomicReference result;

    public ReferenceQueryTask(CacheRefresher service, AtomicReference result, String unusedName, String appId, String origin, boolean enabled) {
        this.service = service;
        this.result = result;
        this.appId = appId;
        this.origin = origin;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppContext appContext = this.service.appContext;
        // The second argument is always null and enabled is passed through as given; the outcome
        // lands in the reference rather than a return value.
        appContext.getServiceClient().fetchInto(this.result, null, this.appId, this.origin, this.enabled);
    }
}
