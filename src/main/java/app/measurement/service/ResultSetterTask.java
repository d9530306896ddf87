/*
 * Reads a long-valued setting (LONG_FLAG_A) for the configured app id through the timer and stores
 * it in the shared AtomicReference while holding that reference's monitor.
 */
package app.measurement.service;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultSetterTask implements Runnable
{
    public final AtomicReference result;
    public final CacheRefresher owner;

    public ResultSetterTask(CacheRefresher context, AtomicReference result)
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
                result.set(owner.appContext.getTimer().getLong(owner.appContext.getConfig().getAppId(), ConfigHolder.LONG_FLAG_A));
            }

            finally
            {
                // Notifying in finally wakes one waiter even if the read throws.
                result.notify();
            }
        }
    }
}
