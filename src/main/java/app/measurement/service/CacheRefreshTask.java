/*
 * Runnable that asks its CacheRefresher to refresh using the captured timestamp and a true flag,
 * and then replaces the app context's cache store with a fresh, empty AtomicReference.
 */
package app.measurement.service;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheRefreshTask implements Runnable {

    public final CacheRefresher owner;
    public final long timestamp;

    public CacheRefreshTask(CacheRefresher owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }


    @Override
    public final void run() {
        owner.refresh(timestamp, true);
        this.owner.appContext.getCacheStore().set(new AtomicReference());
    }
}
