/*
 * Static helpers over app.tasks2 tasks: callAsync runs a Callable on an executor and exposes its
 * outcome through a TaskCompletionSource's task, getResult turns a finished task into its value or
 * an ExecutionException, and CompletionLatch releases a one-count latch on either success or
 * failure.
 */
package app.tasks;

import app.tasks2.OnFailureListener;
import app.tasks2.OnSuccessListener;
import app.tasks2.Task;
import app.tasks2.TaskCompletionSource;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks {

	public static final class CompletionLatch implements OnFailureListener, OnSuccessListener {
		public final CountDownLatch latch = new CountDownLatch(1);

		@Override
		public final void onFailure(Exception exception) {
			latch.countDown();
		}

		@Override
		public final void onSuccess(Object result) {
			latch.countDown();
		}
	}

	public static void checkNotMainThread(String errorMessage) {
		// Other threads pass, including threads with no looper, where myLooper returns null.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new IllegalStateException(errorMessage);
		}
	}

	public static Task callAsync(final Executor executor,
			final Callable callable) {
		final TaskCompletionSource source = new TaskCompletionSource();
		try {
			executor.execute(new Runnable() {

				@Override
				public final void run() {
					try {
						source.setResult(callable.call());
					} catch (Exception exception) {
						source.setException(exception);
					}

				}
			});
		} catch (Exception exception) {
			// If execute itself throws, for example on rejection, the task fails at once with that
			// exception.
			source.setException(exception);
		}
		return source.getTask();
	}

	public static Object getResult(Task task) throws ExecutionException {
		if (task.isSuccessful()) {
			return task.getResult();
		}
		// Any task that is not successful becomes an ExecutionException with the task's exception
		// as its cause.
		throw new ExecutionException(task.getException());
	}

}
