/*
 * Delivers any outcome to one completion listener. Unlike the success and cancellation holders, it
 * schedules an OnCompleteRunnable for every dispatched task whatever its state, as long as the
 * listener is still set when checked under lock.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public final class OnCompleteHolder implements TaskDispatcher {
    public final Executor executor;
    public OnCompleteListener listener;
    public final Object lock = new Object();

    public OnCompleteHolder(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static OnCompleteListener getListener(OnCompleteHolder holder) {
        return holder.listener;
    }

    public static Object getLock(OnCompleteHolder holder) {
        return holder.lock;
    }

    @Override
    public final void dispatch(Task task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new OnCompleteRunnable(this, task));
    }
}
