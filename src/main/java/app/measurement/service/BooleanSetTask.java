/*
 * Runnable that, when run, calls CacheRefresher.applyEnabled with the captured refresher and
 * Boolean, passing the literal true as the third argument.
 */
package app.measurement.service;

public final class BooleanSetTask implements Runnable {
    public final CacheRefresher starter;
    public final Boolean enabled;

    public BooleanSetTask(CacheRefresher deferredStarter, Boolean bool) {
        this.starter = deferredStarter;
        this.enabled = bool;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CacheRefresher.applyEnabled(this.starter, this.enabled, true);
    }
}
