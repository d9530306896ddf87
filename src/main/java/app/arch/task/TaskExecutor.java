/*
 * Abstract contract for running work on a disk thread or on the main thread.
 */
package app.arch.task;

public abstract class TaskExecutor {
    public abstract void executeOnDiskIO(Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void postToMainThread(Runnable runnable);
}
