/*
 * Adapts an OnSuccessListener to CompletionCallback: for a successful task it queues a runnable on
 * the stored executor that reads successListener under lock and, if it is non-null, passes it the
 * task's result.
 */
package app.tasks;

import app.taskapi.CompletionCallback;
import app.taskapi.OnSuccessListener;
import app.taskapi.Task;

import java.util.concurrent.Executor;

// Passes the result of a successful, not canceled task to the listener on the given executor.
public final class OnSuccessForwarder implements CompletionCallback {

	public final Object lock = new Object();
	public OnSuccessListener successListener;
	public Executor executor;

	public OnSuccessForwarder(Executor executor, OnSuccessListener successListener) {
		this.successListener = successListener;
		this.executor = executor;
	}

	@Override
	public final void onComplete(final Task task) {
		if ((!task.isSuccessful()) || (task.isCanceled()))
			return;
		this.executor.execute(new Runnable() {
			@Override
			public final void run() {
				OnSuccessListener listener;
				synchronized (OnSuccessForwarder.this.lock) {
					listener = OnSuccessForwarder.this.successListener;
					// The result is read when the runnable runs; TaskImpl.getResult throws if an
					// exception is stored, which the success check above rules out.
					if (listener != null)
						OnSuccessForwarder.this.successListener.onSuccess(task
								.getResult());
				}
			}
		});
	}
}
