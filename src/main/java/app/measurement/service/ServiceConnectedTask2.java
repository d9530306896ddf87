/*
 * Completes a service connection on the manager's monitor: it clears the connecting flag, then
 * hands the binder to the service context only if that context is not already connected.
 */
package app.measurement.service;

public final class ServiceConnectedTask2 implements Runnable
{
    public final IMeasurementService binder;
    public final ServiceConnectionManager connection;

    public ServiceConnectedTask2(ServiceConnectionManager manager, IMeasurementService service)
    {
        this.connection = manager;
        this.binder = service;
    }

    @Override
    public final void run()
    {
        synchronized (connection)
        {
            ServiceConnectionManager.setConnecting(connection, false);

            // A second delivery while already connected is dropped, without logging or replacing
            // the current binder.
            if (connection.serviceContext.isConnected() == false)
            {
                connection.serviceContext.appContext.getLogger().getInfo().logMessage("Connected to remote service");
                connection.serviceContext.onServiceConnected(binder);
            }
        }
    }
}
