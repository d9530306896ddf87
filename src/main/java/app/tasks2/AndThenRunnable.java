/*
 * Runs a success continuation on a task and forwards the outcome. The continuation maps the task's
 * result to a follow-up task. The forwarder is then registered on that follow-up task for success,
 * failure and cancellation, so whichever of these fires reaches it. Exceptions from reading the
 * result or running the continuation become failure or cancellation callbacks instead of
 * propagating.
 */
package app.tasks2;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class AndThenRunnable implements Runnable {
    public final ContinuationForwarder listener;
    public final Task task;

    public AndThenRunnable(ContinuationForwarder listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Task nextTask;
        try {
            // The result is read before the continuation is called, and anything either step
            // throws is routed by the catches below.
            nextTask = ContinuationForwarder.getContinuation(listener).then(task.getResult());
        } catch (RuntimeExecutionException e) {
            // An Exception cause is unwrapped so the listener sees the underlying error; a cause
            // that is not an Exception (an Error, say) keeps the wrapper.
            if (e.getCause() instanceof Exception) {
                listener.onFailure((Exception) e.getCause());
                return;
            } else {
                listener.onFailure(e);
                return;
            }
        } catch (CancellationException e2) {
            listener.onCanceled();
            return;
        } catch (Exception e3) {
            listener.onFailure(e3);
            return;
        }
        // A null follow-up task could never report an outcome, so it is turned into a failure
        // rather than left pending.
        if (nextTask == null) {
            listener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        Executor executor = TaskExecutors.BACKGROUND;
        nextTask.addOnSuccessListener(executor, listener);
        nextTask.addOnFailureListener(executor, listener);
        nextTask.addOnCanceledListener(executor, listener);
    }
}
