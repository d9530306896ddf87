package app.measurement.service;

/**
 * A user property as kept in memory.
 */
public final class UserPropertyRecord {

    public String name;
    public long timestamp;
    public Object value;
    public String triggerName;
}
