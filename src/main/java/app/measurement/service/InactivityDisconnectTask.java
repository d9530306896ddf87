/*
 * Delayed task that ends an idle connection. It cancels any pending delayed run on the
 * ConditionalPropertyManager, then logs an info message and closes the service only when the
 * manager reports a connection.
 */
package app.measurement.service;

public final class InactivityDisconnectTask extends DelayedRunnable {
    public final ConditionalPropertyManager manager;

    public InactivityDisconnectTask(ConditionalPropertyManager conditionalPropertyManager, ServiceInterface serviceContext) {
        super(serviceContext);
        this.manager = conditionalPropertyManager;
    }

    @Override // measurement.DelayedRunnable
    public final void run() {
        ConditionalPropertyManager conditionalPropertyManager = this.manager;
        // Cancelled before the connection check, so a pending delayed run is cleared even when no
        // connection is open.
        conditionalPropertyManager.cancelDelayed();
        if (conditionalPropertyManager.isConnected()) {
            conditionalPropertyManager.appContext.getLogger().getInfo().logMessage("Inactivity, disconnecting from the service");
            conditionalPropertyManager.closeService();
        }
    }
}
