/*
 * Runs on the failure dispatcher's executor and hands the task's exception to the dispatcher's
 * listener.
 */
package app.tasks2;

import java.util.Objects;

/**
 * Passes the task's exception to the failure listener.
 */
public final class FailureNotifier implements Runnable {
	public final FailureDispatcher dispatcher;
	public final Task task;

	public FailureNotifier(FailureDispatcher dispatcher, Task task) {
		this.dispatcher = dispatcher;
		this.task = task;
	}

	@Override
	public final void run() {
		// The call happens under the dispatcher's lock, so the listener cannot change between the
		// null check and the call. A task without an exception makes requireNonNull throw.
		synchronized (FailureDispatcher.getLock(dispatcher)) {
			if (FailureDispatcher.getListener(dispatcher) != null) {
				FailureDispatcher.getListener(dispatcher).onFailure((Exception) Objects.requireNonNull(task.getException()));
			}
		}
	}
}
