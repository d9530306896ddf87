/*
 * Holds a task's one-time outcome (result, exception or cancellation) behind a lock and hands it
 * out through a ListenerQueue. Each add or continue method enqueues a dispatcher and then drains
 * the queue if the task is already complete, so listeners added late still fire. Each completion
 * method sets completed under the lock and drains only after releasing it. The set methods throw
 * on a second completion, whereas the try methods return false. Continuation methods return a new
 * TaskImpl that is handed to the dispatcher.
 */
package app.tasks2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Task implementation.
 */
public final class TaskImpl extends Task {

    /**
     * Guards completed, result and exception. cancelled is also written under it.
     */
    public final Object lock = new Object();
	public final ListenerQueue listeners = new ListenerQueue();
	public Object result;

	public Exception exception;
	/**
	 * Set once by whichever completion method runs first. Every completion path checks it before
	 * writing.
	 */
	public boolean completed;
	/**
	 * Volatile because isCanceled and throwIfCancelled read it without taking the lock.
	 */
	public volatile boolean cancelled;

    /**
     * Sets the exception unless the task is already complete and notifies the listeners.
     */
    public final boolean trySetException(Exception exception) {
        // The null check runs before the lock, so a null exception never marks the task completed.
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            if (completed) {
                return false;
            }
            this.completed = true;
            this.exception = exception;
        }
        // The drain happens after the lock is released, so dispatchers that read the task back, or
        // run listeners inline, do not run while holding it.
        listeners.drain(this);
        return true;
    }

    /**
     * Notifies all of the listeners and completes the task.
     */
    public final boolean trySetResult(Object result) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
        }
        listeners.drain(this);
        return true;
    }

	@Override
	public final boolean isCanceled() {
        return cancelled;
	}

    /**
     * Cancellation also completes the task, leaving result and exception null. A later getResult
     * then throws CancellationException.
     */
    public final boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            cancelled = true;
        }
        listeners.drain(this);
        return true;
    }

	@Override
	public final Task addOnCanceledListener(Executor executor, OnCanceledListener canceledListener) {
		OnCanceledHolder holder = new OnCanceledHolder(executor, canceledListener);
        listeners.enqueue(holder);
		// If the task is already complete, the new listener fires now. Otherwise it waits for the
		// completion drain.
		notifyListenersIfCompleted();
		return this;
	}

	@Override
	public final Object getResult(Class exceptionType) {
		try {
			synchronized (lock) {
				this.checkComplete();
				this.throwIfCancelled();
				if (exceptionType.isInstance(this.exception)) {
					throw (Throwable) exceptionType.cast(this.exception);
				} else if (this.exception != null) {
					throw new RuntimeExecutionException(this.exception);
				} else {
					return this.result;
				}
			}
		} catch (Throwable thrown) {
			// Lets an exception of the requested type through without declaring it
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final boolean isSuccessful() {
        boolean successful;
        synchronized (this.lock) {
            // A completed, uncanceled task with no exception counts as successful even if its
            // result is null.
            if (this.completed && !this.cancelled && this.exception == null) {
                successful = true;
            } else {
                successful = false;
            }
        }

        return successful;
	}

	@Override
    public final Task continueWith(Continuation continuation) {
        // With no executor given, the continuation is dispatched through the main-thread executor.
        return this.continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }

    public final void checkComplete() {
        Preconditions.checkState(completed, "Task is not yet complete");
    }

    @Override
    public final Task continueWith(Executor executor, Continuation continuation) {
        // The returned task is only handed to the listener here. Nothing in this method completes
        // it.
        TaskImpl next = new TaskImpl();
        ContinuationListener listener = new ContinuationListener(executor, continuation, next);
        this.listeners.enqueue(listener);
        this.notifyListenersIfCompleted();
        return next;
    }

    @Override
    public final Task addOnCompleteListener(Executor executor, OnCompleteListener completeListener) {
        OnCompleteHolder holder = new OnCompleteHolder(executor, completeListener);
        this.listeners.enqueue(holder);
        this.notifyListenersIfCompleted();
        return this;
    }

    @Override
    public final Task addOnCompleteListener(OnCompleteListener completeListener) {
        Executor executor = TaskExecutors.MAIN_THREAD;
        OnCompleteHolder holder = new OnCompleteHolder(executor, completeListener);
        this.listeners.enqueue(holder);
        this.notifyListenersIfCompleted();
        return this;
    }

    @Override
    public final Task addOnFailureListener(Executor executor, OnFailureListener failureListener) {
        FailureDispatcher dispatcher = new FailureDispatcher(executor, failureListener);
        this.listeners.enqueue(dispatcher);
        this.notifyListenersIfCompleted();
        return this;
    }

    @Override
    public final Task addOnSuccessListener(Executor executor, OnSuccessListener successListener) {
        OnSuccessHolder holder = new OnSuccessHolder(executor, successListener);
        this.listeners.enqueue(holder);
        this.notifyListenersIfCompleted();
        return this;
    }

    @Override
    public final Task continueWithTask(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        // As with continueWith, the new task goes to the dispatcher, and this method returns
        // before the continuation runs.
        TaskForwarder forwarder = new TaskForwarder(executor, continuation, next);
        this.listeners.enqueue(forwarder);
        this.notifyListenersIfCompleted();
        return next;
    }

    @Override
    public final boolean isComplete() {
        Object lock = this.lock;
        synchronized (lock) {
            return this.completed;
        }
    }

    @Override
    public final Object getResult() {
        Object value;
        synchronized (this.lock) {
            this.checkComplete();
            this.throwIfCancelled();
            if (this.exception != null) {
                throw new RuntimeExecutionException(this.exception);
            } else {
                value = this.result;
            }
        }

        return value;
    }

    @Override
    public final Exception getException() {
        Object lock = this.lock;
        synchronized (lock) {
            return this.exception;
        }
    }

    /**
     * Completion is read under the lock, and the drain runs outside it. A drain already running on
     * another thread picks up the entry just enqueued.
     */
    public final void notifyListenersIfCompleted() {
        synchronized (lock) {
            if (!completed) {
                return;
            }
        }
        listeners.drain(this);
    }

    /**
     * Called inside the lock by getResult, after checkComplete.
     */
    public final void throwIfCancelled() {
        if (cancelled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    /**
     * Used by setResult and setException under the lock, turning a second completion into an
     * IllegalStateException.
     */
    public final void throwIfCompleted() {
        if (completed) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    @Override
    public final Task onSuccessTask(Executor executor, SuccessContinuation successContinuation) {
        TaskImpl next = new TaskImpl();
        ContinuationForwarder listener = new ContinuationForwarder(executor, successContinuation, next);
        this.listeners.enqueue(listener);
        this.notifyListenersIfCompleted();
        return next;
    }

    @Override
    public final Task onSuccessTask(SuccessContinuation successContinuation) {
        Executor executor = TaskExecutors.MAIN_THREAD;
        TaskImpl next = new TaskImpl();
        ContinuationForwarder listener = new ContinuationForwarder(executor, successContinuation, next);
        this.listeners.enqueue(listener);
        this.notifyListenersIfCompleted();
        return next;
    }

    /**
     * Unlike trySetException, a second completion throws instead of returning false.
     */
    public final void setException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        Object lock = this.lock;
        synchronized (lock) {
            throwIfCompleted();
            this.completed = true;
            this.exception = exception;
        }

        this.listeners.drain(this);
    }

    /**
     * A null result is allowed and still completes the task successfully.
     */
    public final void setResult(Object result) {
        Object lock = this.lock;
        synchronized (lock) {
            throwIfCompleted();
            this.completed = true;
            this.result = result;
        }

        this.listeners.drain(this);
    }

    /**
     * The cast to T is erased, so any Throwable passes through without being declared. The return
     * type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
