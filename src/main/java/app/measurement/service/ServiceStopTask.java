/*
 * Runnable that, when run, calls flush on the delegate of the CacheRefresher it was given.
 */
package app.measurement.service;

public final class ServiceStopTask implements Runnable {

    public final CacheRefresher owner;

    public ServiceStopTask(CacheRefresher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.delegate.flush();
    }
}
