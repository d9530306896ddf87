/*
 * Shared executors: MAIN_THREAD posts to the main looper, and BACKGROUND is the one
 * AndThenRunnable uses for follow-up listeners.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public abstract class TaskExecutors {

    public static final Executor MAIN_THREAD = new MainThreadExecutor();
    public static final Executor BACKGROUND = new DirectExecutor();
}
