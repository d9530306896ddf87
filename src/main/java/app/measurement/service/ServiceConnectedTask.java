/*
 * Runnable that runs after a service connection. While holding the ServiceConnectionManager's
 * lock, it clears the connecting flag and passes the connection to the service context, unless
 * that context already reports being connected.
 */
package app.measurement.service;

public final class ServiceConnectedTask implements Runnable {

    public final ServiceConnectionManager owner;
    public final IMeasurementService connection;


    public ServiceConnectedTask(ServiceConnectionManager owner, IMeasurementService connection) {
        this.owner = owner;
        this.connection = connection;
    }

    @Override
    public final void run() {
        // The owner's lock makes the flag reset and the connected check act as one step. If a
        // connection is already in place, this one is only logged away: it is neither logged as
        // "Connected" nor handed over.
        synchronized (owner) {
            ServiceConnectionManager.setConnecting(owner, false);
            if (!owner.serviceContext.isConnected()) {
                owner.serviceContext.appContext.getLogger().getVerbose().logMessage("Connected to service");
                owner.serviceContext.onServiceConnected(this.connection);
            }
        }
    }
}
