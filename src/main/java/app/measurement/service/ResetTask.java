/*
 * Clears the service that ConditionalPropertyManager holds for the manager's serviceContext, and
 * only then notifies it of the reset.
 */
package app.measurement.service;

public final class ResetTask implements Runnable {
    public final ServiceConnectionManager manager;

    public ResetTask(final ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        ConditionalPropertyManager.setService(this.manager.serviceContext, null);
        ConditionalPropertyManager.onServiceReset(this.manager.serviceContext);
    }
}
