/*
 * Immutable holder that pairs a name and a boolean flag with a long timestamp.
 */
package app.measurement.service;

public final class TimedValue {

    public final String name;
    public final boolean flag;
    public final long timestamp;

    public TimedValue(String name, boolean flag, long timestamp) {
        this.name = name;
        this.flag = flag;
        this.timestamp = timestamp;
    }
}
