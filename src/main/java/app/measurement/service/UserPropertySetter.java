/*
 * Runnable that forwards property, origin and the shared AtomicReference to the user property
 * service of the CacheRefresher's app context. The appId given to the constructor is not passed
 * on; null goes in the second argument instead.
 */
package app.measurement.service;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertySetter implements Runnable {
    public final CacheRefresher service;
    public final AtomicReference resultRef;
    public final String property;
    public final String origin;

    public UserPropertySetter(CacheRefresher service, AtomicReference resultRef, String appId, String property, String origin) {
        this.service = service;
        this.resultRef = resultRef;
        this.property = property;
        this.origin = origin;
    }

    @Override
    public final void run() {
        this.service.appContext.getUserPropertyService().setUserProperty(this.resultRef, null, this.property, this.origin);
    }
}
