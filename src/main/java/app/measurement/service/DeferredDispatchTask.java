/*
 * Runnable that carries a CacheRefresher, its ConsentSettings and a status, timestamp and force
 * flag, so that a dispatch can run later on another thread or queue.
 */
package app.measurement.service;

public final class DeferredDispatchTask implements Runnable {

    public final CacheRefresher dispatcher;
    public final ConsentSettings settings;
    public final int status;
    public final long timestamp;
    public final boolean forceFlag;

    public DeferredDispatchTask(CacheRefresher dispatcher, ConsentSettings settings, int status,
            long timestamp, boolean forceFlag) {
        this.dispatcher = dispatcher;
        this.settings = settings;
        this.status = status;
        this.timestamp = timestamp;
        this.forceFlag = forceFlag;
    }

    @Override
    public final void run() {
        // prepare must run with the same settings before dispatch, and the fourth boolean passed
        // to dispatch is always false from this task.
        this.dispatcher.prepare(this.settings);
        CacheRefresher.dispatch(this.dispatcher, this.settings, this.status,
                this.timestamp, false, this.forceFlag);
    }
}
