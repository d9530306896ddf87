package app.measurement.service;

/**
 * The worker that LeveledLogger hands warn/error entries to.
 */
public interface LogScheduler {

    boolean isInitialized();

    void schedule(Runnable task);
}
