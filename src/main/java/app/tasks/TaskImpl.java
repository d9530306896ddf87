/*
 * Implements a one-shot task whose outcome is set once by trySetResult or trySetException, guarded
 * by a single lock object. Listeners are wrapped in CompletionCallback forwarders and passed to
 * addListener: before completion they are queued, and completion runs notifyListeners, which hands
 * each queued callback the task and then drops the list; after completion a new callback is
 * invoked straight away. Each forwarder then runs the real listener on its executor, which is
 * ListenerExecutors.defaultExecutor() for the addOn methods.
 */
package app.tasks;

import app.taskapi.CompletionCallback;
import app.taskapi.ListenerExecutors;
import app.taskapi.OnCompleteListener;
import app.taskapi.OnFailureListener;
import app.taskapi.OnSuccessListener;
import app.taskapi.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl extends Task {
	public final Object lock = new Object();
	/**
	 * complete, result and exception are read and written only under lock; complete turns true
	 * once and is never reset.
	 */
	public boolean complete;
	public Object result;
	public Exception exception;
	public volatile boolean canceled;
	/**
	 * Pending callbacks; set to null once notifyListeners has run, after which addListener no
	 * longer touches it because the task is complete.
	 */
	public List listeners = new ArrayList();

	@Override
	public final Task addOnCompleteListener(OnCompleteListener completeListener) {
		Executor executor = ListenerExecutors.defaultExecutor();
		return addCompleteListener(executor, completeListener);
	}

	public final void trySetResult(Object value) {
		synchronized (this.lock) {
			// The first outcome wins: a later trySetResult or trySetException is ignored, and a
			// null result still counts as complete.
			if (this.complete)
				return;
			this.complete = true;
			this.result = value;
			// Wakes threads waiting on lock, then runs the queued callbacks while still holding
			// the lock, which is reentrant, so notifyListeners can take it again.
			this.lock.notifyAll();
			notifyListeners();
		}
	}

	public final Task addSuccessListener(Executor executor,
			OnSuccessListener successListener) {

		return addListener(new OnSuccessForwarder(executor,
				successListener));
	}

	@Override
	public final boolean isCanceled() {
		return this.canceled;
	}

	public final Task addFailureListener(Executor executor,
			OnFailureListener failureListener) {
		return addListener(new OnFailureForwarder(executor,
				failureListener));
	}

	// Runs every waiting listener once; no listener is kept afterwards.
	public final void notifyListeners() {
		synchronized (this.lock) {
			Iterator iterator = this.listeners.iterator();
			while (true) {
				if (!iterator.hasNext()) {
					// Cleared after the loop so callbacks are not kept once each has been handed
					// the task.
					this.listeners = null;
					return;
				}
				CompletionCallback listener = (CompletionCallback) iterator.next();
				try {
					listener.onComplete(this);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	public final Task addCompleteListener(Executor executor,
			OnCompleteListener completeListener) {
		return addListener(new OnCompleteForwarder(executor, completeListener));
	}

	public final void trySetException(Exception error) {
		synchronized (this.lock) {
			if (this.complete)
				return;
			this.complete = true;
			this.exception = error;
			this.lock.notifyAll();
			notifyListeners();
			return;
		}
	}

	@Override
	public final boolean isComplete() {
		synchronized (this.lock) {
			boolean bool = this.complete;
			return bool;
		}
	}

	@Override
	public final Task addOnSuccessListener(OnSuccessListener successListener) {
		Executor executor = ListenerExecutors.defaultExecutor();
		return addSuccessListener(executor, successListener);
	}

	@Override
	public final Task addOnFailureListener(OnFailureListener failureListener) {
		Executor executor = ListenerExecutors.defaultExecutor();
		return addFailureListener(executor, failureListener);

	}

	@Override
	public final Exception getException() {
		synchronized (this.lock) {
			Exception error = this.exception;
			return error;
		}
	}

	@Override
	public final Object getResult() {
		synchronized (this.lock) {
			// A failed task throws here, wrapping the stored exception, rather than returning
			// null.
			if (this.exception != null)
				throw new RuntimeException(this.exception);
			return this.result;
		}
	}

	@Override
	public final boolean isSuccessful() {
		synchronized (this.lock) {
			boolean bool;
			// Incomplete or canceled tasks count as unsuccessful; otherwise success means no
			// exception was stored, so after trySetResult(null) the task is successful.
			if ((!this.complete) || (isCanceled())) {
				bool = false;
			} else {
				Exception error = this.exception;
				if (error == null)
					bool = true;
				else
					bool = false;
			}
			return bool;
		}
	}

	// Queues the listener, or runs it at once when the task is already complete.
	public final Task addListener(CompletionCallback listener) {
		boolean flag;
		synchronized (this.lock) {
			// Checked under the same lock that the trySet methods hold while notifying, so a
			// callback is either queued before notification runs or sees the task complete, and is
			// not lost.
			flag = isComplete();
			if (!flag) {
				listeners.add(listener);
			}
		}
		if (flag) {
			// Called outside the lock for an already complete task; the forwarder then hands off
			// to its executor.
			listener.onComplete(this);
		}
		return this;
	}
}
