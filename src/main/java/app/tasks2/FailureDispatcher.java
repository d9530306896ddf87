/*
 * Queued on a task's listener queue, it checks the finished task and posts a FailureNotifier to
 * its executor only when the task neither succeeded nor was canceled.
 */
package app.tasks2;

import java.util.concurrent.Executor;

/**
 * Runs the failure listener on its executor when a task has failed.
 */
public final class FailureDispatcher implements TaskDispatcher {
	public final Object lock = new Object();
	public final Executor executor;
	public OnFailureListener listener;

	public FailureDispatcher(Executor executor, OnFailureListener listener) {
		this.executor = executor;
		this.listener = listener;
	}

	public static OnFailureListener getListener(FailureDispatcher dispatcher) {
		return dispatcher.listener;
	}

	public static Object getLock(FailureDispatcher dispatcher) {
		return dispatcher.lock;
	}

	@Override
	public final void dispatch(Task task) {
		// A canceled task is also not successful, so it is excluded explicitly and only real
		// failures reach the listener.
		if (!task.isSuccessful() && !task.isCanceled()) {
			// The listener field is mutable, so FailureNotifier checks it again under the same
			// lock before calling it.
			synchronized (lock) {
				if (listener == null) {
					return;
				}
			}
			executor.execute(new FailureNotifier(this, task));
		}
	}
}
