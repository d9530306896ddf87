/*
 * Holds the process-wide ServiceClock that LazyFlag checks; while it is null, flags resolve to
 * their defaults.
 */
package app.measurement.service;

public abstract class MainThreadHolder
{
    public static ServiceClock mainThreadChecker;
}
