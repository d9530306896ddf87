/*
 * Fetches an object-valued setting (OBJECT_FLAG) for the configured app id through the timer and
 * stores it in the shared AtomicReference while holding that reference's monitor.
 */
package app.measurement.service;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagResultSetterTask implements Runnable
{
    public final AtomicReference result;
    public final CacheRefresher owner;

    public FlagResultSetterTask(CacheRefresher context, AtomicReference result)
    {
        this.owner = context;
        this.result = result;
    }

    @Override
    public final void run()
    {
        synchronized (result)
        {
            try
            {
                result.set(owner.appContext.getTimer().getObject(owner.appContext.getConfig().getAppId(), ConfigHolder.OBJECT_FLAG));
            }

            finally
            {
                // Notifying in finally wakes one waiter on the reference's monitor even if the
                // lookup throws; the reference then keeps its previous value.
                result.notify();
            }
        }
    }
}
