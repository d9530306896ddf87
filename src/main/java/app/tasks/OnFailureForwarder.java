/*
 * Adapts an OnFailureListener to CompletionCallback: for a failed task it queues a runnable on the
 * stored executor that reads failureListener under lock and, if it is non-null, passes it the
 * task's exception.
 */
package app.tasks;

import app.taskapi.CompletionCallback;
import app.taskapi.OnFailureListener;
import app.taskapi.Task;

import java.util.concurrent.Executor;

// Passes the exception of a failed, not canceled task to the listener on the given executor.
public final class OnFailureForwarder implements CompletionCallback {

	public final Object lock = new Object();
	public OnFailureListener failureListener;
	public Executor executor;

	public OnFailureForwarder(Executor executor, OnFailureListener failureListener) {
		this.failureListener = failureListener;
		this.executor = executor;
	}

	@Override
	public final void onComplete(final Task task) {
		// Filtered before anything is queued; the separate cancel check matters because
		// TaskImpl.isSuccessful also returns false for a canceled task, which would otherwise
		// reach onFailure.
		if ((task.isSuccessful()) || (task.isCanceled()))
			return;
		this.executor.execute(new Runnable() {
			@Override
			public final void run() {
				OnFailureListener listener;
				synchronized (OnFailureForwarder.this.lock) {
					listener = OnFailureForwarder.this.failureListener;
					if (listener != null)
						OnFailureForwarder.this.failureListener.onFailure(task.getException());
				}
			}
		});
	}
}
