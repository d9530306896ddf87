/*
 * Runs the continuation held by a TaskForwarder against the finished task. If the call throws, the
 * forwarder's source task fails. Otherwise the forwarder is registered for the success, failure
 * and cancel outcomes of the task the call returned.
 */
package app.tasks2;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

/**
 * Calls the continuation and forwards the outcome of the task it returns.
 */
public final class ContinuationRunnable implements Runnable {
	public final TaskForwarder parent;
	public final Task task;

	public ContinuationRunnable(TaskForwarder parent, Task task) {
		this.parent = parent;
		this.task = task;
	}

	@Override
	public final void run() {
		Task continuationReturned;
		try {
			continuationReturned = (Task) TaskForwarder.getListener(parent).call(task);
		} catch (RuntimeExecutionException e) {
			// A RuntimeExecutionException wraps another task's failure, as thrown by getResult.
			// Its cause is reported when that cause is an Exception; otherwise the wrapper itself
			// is reported.
			if (e.getCause() instanceof Exception) {
				TaskForwarder.getSource(parent).setException((Exception) e.getCause());
				return;
			}

			TaskForwarder.getSource(parent).setException(e);
			return;
		} catch (Exception e) {
			TaskForwarder.getSource(parent).setException(e);
			return;
		}
		// A continuation must return a task. A null one is passed to onFailure, so it is not
		// reported through the source task.
		if (continuationReturned == null) {
			parent.onFailure(new NullPointerException("Continuation returned null"));
			return;
		}
		TaskForwarder forwarder = parent;
		// The forwarder's callbacks run on the background executor, not on the thread that
		// completes the returned task.
		Executor executor = TaskExecutors.BACKGROUND;
		continuationReturned.addOnSuccessListener(executor, forwarder);
		continuationReturned.addOnFailureListener(executor, parent);
		continuationReturned.addOnCanceledListener(executor, parent);
	}
}
