package app.tasks2;

import java.util.concurrent.Executor;

/**
 * Runs a {@link Continuation} on its executor once the task has finished and completes the
 * given task with the value it returns.
 */
public final class ContinuationListener implements TaskDispatcher {
	public final Executor executor;
	public final Continuation continuation;
	public final TaskImpl task;

	public ContinuationListener(Executor executor, Continuation continuation, TaskImpl task) {
		this.executor = executor;
		this.continuation = continuation;
		this.task = task;
	}

	/**
	 * Static accessors used by ContinueRunnable.
	 */
	public static Continuation getContinuation(ContinuationListener listener) {
		return listener.continuation;
	}

	public static TaskImpl getTask(ContinuationListener listener) {
		return listener.task;
	}

	@Override
	public final void dispatch(Task task) {
		final ContinuationListener continuationListener = this;
		final ContinueRunnable runnable2 = new ContinueRunnable(continuationListener, task);
		// The continuation runs on this executor, not the completing thread. The parameter is the
		// finished source, and the task field receives the value.
		continuationListener.executor.execute(runnable2);
	}
}
