/*
 * Holds an event's name, origin, payload and timestamp so that CacheRefresher.forwardEvent can be
 * called later, on whichever thread runs this Runnable, with exactly the values given at
 * construction.
 */
package app.measurement.service;

public final class ForwardEventTask implements Runnable
{
    public final String eventName;
    public final String origin;
    public final Object payload;
    public final CacheRefresher target;
    public final long timestamp;

    public ForwardEventTask(CacheRefresher target, String eventName, String origin, Object payload, long timestamp)
    {
        this.target = target;
        this.eventName = eventName;
        this.origin = origin;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void run()
    {
        target.forwardEvent(eventName, origin, payload, timestamp);
    }
}
