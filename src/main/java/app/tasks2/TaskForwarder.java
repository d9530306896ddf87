/*
 * Counterpart of ContinuationForwarder for general continuations. dispatch schedules a
 * ContinuationRunnable on the given executor with the dispatched task. The listener callbacks copy
 * a success, failure or cancellation onto the source task. Static accessors expose the
 * continuation and the source task.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public final class TaskForwarder implements OnSuccessListener, OnFailureListener, OnCanceledListener, TaskDispatcher {
    public final Executor executor;
    public final Continuation listener;
    public final TaskImpl source;

    public TaskForwarder(Executor executor, Continuation listener, TaskImpl source) {
        this.executor = executor;
        this.listener = listener;
        this.source = source;
    }

    public static TaskImpl getSource(TaskForwarder forwarder) {
        return forwarder.source;
    }

    public static Continuation getListener(TaskForwarder forwarder) {
        return forwarder.listener;
    }

    @Override
    public final void onFailure(Exception error) {
        source.setException(error);
    }

    @Override
    public final void dispatch(Task task) {
        executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onSuccess(Object result) {
        source.setResult(result);
    }

    @Override
    public final void onCanceled() {
        // Cancellation uses the try variant, while success and failure use the plain setters.
        source.trySetCancelled();
    }
}
