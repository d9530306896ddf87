/*
 * Receives the success, failure and cancel events of a fixed number of tasks. Each event is
 * counted under a lock, and the given task is completed once the counts add up to totalTasks.
 */
package app.tasks2;

import java.util.concurrent.ExecutionException;

/**
 * Counts the outcomes of a number of tasks and completes the given task once all of them
 * have finished.
 */
public final class MultiTaskListener implements TaskListeners {
	public final int totalTasks;
	public final TaskImpl task;
	public final Object lock = new Object();
	public int successCount;
	public int failureCount;
	public int cancelledCount;
	public Exception exception;
	public boolean cancelled;

	public MultiTaskListener(int totalTasks, TaskImpl task) {
		this.totalTasks = totalTasks;
		this.task = task;
	}

	private final void checkFinished() {
		// The task is completed only when the sum is exactly totalTasks. With totalTasks 0 no
		// event arrives, so it never completes here.
		if ((successCount + failureCount + cancelledCount) == totalTasks) {
			// Any failure outranks cancellation. For example, with 3 tasks giving one failure, one
			// cancel and one success, the message is "1 out of 3 underlying tasks failed".
			if (exception != null) {
				task.setException(new ExecutionException(failureCount + " out of " + totalTasks
						+ " underlying tasks failed", exception));
				return;
			}
			if (cancelled) {
				task.trySetCancelled();
			} else {
				// All tasks succeeded, so the combined task gets a null result rather than the
				// individual results.
				task.setResult(null);
			}
		}
	}

	@Override
	public final void onFailure(Exception e) {
		synchronized (lock) {
			this.failureCount++;
			// Only the most recent failure is kept as the cause.
			exception = e;
			checkFinished();
		}
	}

	@Override
	public final void onSuccess(Object object) {
		synchronized (lock) {
			successCount += 1;
			checkFinished();
		}
	}

	@Override
	public final void onCanceled() {
		synchronized (lock) {
			cancelledCount += 1;
			cancelled = true;
			checkFinished();
		}
	}
}
