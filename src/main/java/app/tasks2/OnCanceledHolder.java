/*
 * Delivers cancellation to one listener. When dispatched with a cancelled task, it schedules an
 * OnCanceledRunnable on its executor; for other outcomes it does nothing. The listener is checked
 * under lock here and checked again when the runnable runs, so a listener set to null in between
 * is skipped.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public final class OnCanceledHolder implements TaskDispatcher {
    public final Executor executor;
    public OnCanceledListener listener;
    public final Object lock = new Object();

    public OnCanceledHolder(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Static accessors give OnCanceledRunnable the listener and the lock it holds while reading
     * it.
     */
    public static OnCanceledListener getListener(OnCanceledHolder holder) {
        return holder.listener;
    }

    public static Object getLock(OnCanceledHolder holder) {
        return holder.lock;
    }

    @Override
    public final void dispatch(Task task) {
        if (task.isCanceled()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new OnCanceledRunnable(this));
        }
    }
}
