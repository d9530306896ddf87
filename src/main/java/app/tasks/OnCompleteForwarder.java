/*
 * Adapts an OnCompleteListener to CompletionCallback: onComplete queues a runnable on the stored
 * executor, and that runnable reads completeListener under lock and calls it with the task only if
 * it is non-null.
 */
package app.tasks;

import app.taskapi.CompletionCallback;
import app.taskapi.OnCompleteListener;
import app.taskapi.Task;

import java.util.concurrent.Executor;

// Passes every finished task to the listener on the given executor.
public final class OnCompleteForwarder implements CompletionCallback {

	public final Object lock = new Object();
	public OnCompleteListener completeListener;
	public Executor executor;

	public OnCompleteForwarder(Executor executor,
			OnCompleteListener completeListener) {
		this.completeListener = completeListener;
		this.executor = executor;
	}

	@Override
	public final void onComplete(final Task task) {
		this.executor.execute(new Runnable() {
			@Override
			public final void run() {
				OnCompleteListener listener;
				// The listener runs while lock is held, so a slow listener blocks other threads
				// waiting on the same lock.
				synchronized (OnCompleteForwarder.this.lock) {
					listener = OnCompleteForwarder.this.completeListener;
					if (listener != null)
						OnCompleteForwarder.this.completeListener
								.onComplete(task);
				}
			}
		});
	}
}
