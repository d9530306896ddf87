/*
 * Runs on the holder's executor and passes the task to the completion listener while holding the
 * holder's lock. It rechecks for null first, so a listener cleared after dispatch is skipped.
 */
package app.tasks2;

public final class OnCompleteRunnable implements Runnable {
    public final OnCompleteHolder holder;
    public final Task task;

    public OnCompleteRunnable(OnCompleteHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (OnCompleteHolder.getLock(holder)) {
            if (OnCompleteHolder.getListener(holder) != null) {
                OnCompleteHolder.getListener(holder).onComplete(task);
            }
        }
    }
}
