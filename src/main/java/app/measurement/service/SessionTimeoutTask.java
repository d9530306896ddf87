/*
 * Runnable that stores a new session timeout in the session controller and then logs that duration
 * at debug level.
 */
package app.measurement.service;

public final class SessionTimeoutTask implements Runnable {
    public final CacheRefresher service;
    public final long timeoutMillis;

    public SessionTimeoutTask(CacheRefresher service, long timeoutMillis) {
        this.service = service;
        this.timeoutMillis = timeoutMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppContext appContext = this.service.appContext;
        SessionController sessionController = appContext.getSessionController();
        long timeout = this.timeoutMillis;
        // The value is stored before logging, so the debug line reports a timeout already set; for
        // example 1800000 is stored, then logged unchanged.
        sessionController.sessionTimeout.set(timeout);
        AppContext appContext2 = this.service.appContext;
        appContext2.getLogger().getDebug().logValue("Session timeout duration set", timeout);
    }
}
