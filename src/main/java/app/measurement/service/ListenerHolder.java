/*
 * Holds the origin, name and timestamp of a user property, along with a mutable triggered flag, a
 * replaceable flag and a time to live.
 */
package app.measurement.service;

public final class ListenerHolder {

    public final String origin;
    public final String name;
    public final long timestamp;
    /**
     * This is the only field that is not final, and every instance starts with it set to false.
     */
    public boolean triggered;
    public final boolean replaceable;
    public final long timeToLive;

    public ListenerHolder(String origin, String name, long timestamp, boolean replaceable, long timeToLive) {
        super();
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        triggered = false;
        this.replaceable = replaceable;
        this.timeToLive = timeToLive;
    }

    /**
     * The short form sets replaceable to false and timeToLive to 0.
     */
    public ListenerHolder(String origin, String name, long timestamp) {
        this(origin, name, timestamp, false, 0L);
    }
}
