/*
 * Links a source task to a success continuation. dispatch schedules an AndThenRunnable on the
 * given executor; that runnable runs the continuation and registers this object on the follow-up
 * task. The listener callbacks then copy that task's success, failure or cancellation onto the
 * source task.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public final class ContinuationForwarder implements OnSuccessListener, OnFailureListener, OnCanceledListener, TaskDispatcher {
    public final Executor executor;
    public final SuccessContinuation continuation;
    public final TaskImpl source;

    public ContinuationForwarder(Executor executor, SuccessContinuation continuation, TaskImpl source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    /**
     * Static accessor through which AndThenRunnable fetches the continuation.
     */
    public static SuccessContinuation getContinuation(ContinuationForwarder forwarder) {
        return forwarder.continuation;
    }

    @Override
    public final void onFailure(Exception error) {
        source.setException(error);
    }

    @Override
    public final void dispatch(Task task) {
        executor.execute(new AndThenRunnable(this, task));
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
