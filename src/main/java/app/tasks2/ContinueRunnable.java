/*
 * Runs a general continuation and stores what it returns on the owner's task. A cancelled input
 * cancels that task without calling the continuation. Otherwise the continuation receives the task
 * itself, so it is called after both success and failure, and anything it throws becomes the owner
 * task's failure.
 */
package app.tasks2;

import com.google.android.gms.tasks.RuntimeExecutionException;

public final class ContinueRunnable implements Runnable {
    public final ContinuationListener owner;
    public final Task task;

    public ContinueRunnable(ContinuationListener owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.isCanceled()) {
            ContinuationListener.getTask(owner).trySetCancelled();
            return;
        }
        final Object result;
        try {
            result = ContinuationListener.getContinuation(owner).call(task);
        } catch (RuntimeExecutionException e) {
            // An Exception cause is unwrapped so the failure holds the real error; a cause that is
            // not an Exception keeps the wrapper.
            if (e.getCause() instanceof Exception) {
                ContinuationListener.getTask(owner).setException((Exception) e.getCause());
            } else {
                ContinuationListener.getTask(owner).setException(e);
            }
            return;
        } catch (Exception e) {
            ContinuationListener.getTask(owner).setException(e);
            return;
        }
        ContinuationListener.getTask(owner).setResult(result);
    }
}
