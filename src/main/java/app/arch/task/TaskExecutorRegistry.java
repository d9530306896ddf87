/*
 * Process-wide singleton that forwards every TaskExecutor call to a delegate, which the
 * constructor sets to a DefaultTaskExecutor. The two static Executor fields let code that expects
 * a java.util.concurrent.Executor use it, and each of their calls fetches the singleton lazily
 * through getInstance.
 */
package app.arch.task;

import java.util.concurrent.Executor;

public class TaskExecutorRegistry extends TaskExecutor {
    /**
     * Volatile so the unlocked fast path in getInstance sees a fully built instance.
     */
    public static volatile TaskExecutorRegistry instance;
    public static final Executor mainThreadExecutor = runnable -> postOnMain(runnable);
    public static final Executor diskIoExecutor = runnable -> executeOnIo(runnable);
    public final TaskExecutor defaultExecutor;
    /**
     * Each overridden method reads this field at call time, so whatever it refers to when a call
     * is made handles that call.
     */
    public TaskExecutor delegate;

    public TaskExecutorRegistry() {
        this.defaultExecutor = new DefaultTaskExecutor();
        this.delegate = this.defaultExecutor;
    }

    public static Executor getDiskIoExecutor() {
        Executor executor;
        executor = diskIoExecutor;
        return executor;
    }

    public static TaskExecutorRegistry getInstance() {
        TaskExecutorRegistry taskExecutorRegistry;
        // Fast path: once the instance exists, callers skip the class lock.
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutorRegistry.class) {
            // Re-checked under the lock so two threads racing past the first check create only one
            // instance.
            if (instance == null) {
                instance = new TaskExecutorRegistry();
            }
            taskExecutorRegistry = instance;
        }
        return taskExecutorRegistry;
    }

    public static void postOnMain(Runnable runnable) {
        getInstance().postToMainThread(runnable);
    }

    public static void executeOnIo(Runnable runnable) {
        getInstance().executeOnDiskIO(runnable);
    }

    @Override // app.arch.task.TaskExecutor
    public void executeOnDiskIO(Runnable runnable) {
        this.delegate.executeOnDiskIO(runnable);
    }

    @Override // app.arch.task.TaskExecutor
    public boolean isMainThread() {
        return this.delegate.isMainThread();
    }

    @Override // app.arch.task.TaskExecutor
    public void postToMainThread(Runnable runnable) {
        this.delegate.postToMainThread(runnable);
    }
}
