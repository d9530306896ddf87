/*
 * Mutable holder of five long counters and timestamps, each starting at zero.
 */
package app.measurement.service;

public final class CounterSet {
    public long byteCount;
    public long durationMillis;
    public long endTimeMillis;
    public long retryCount;
    public long startTimeMillis;
}
