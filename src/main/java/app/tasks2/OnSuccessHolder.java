/*
 * Delivers a successful result to one listener. dispatch acts only when the task reports success,
 * checks under lock that the listener is still set, then hands a SuccessNotifier to the executor.
 * Failed and cancelled tasks are ignored here.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public final class OnSuccessHolder implements TaskDispatcher {
    public final Executor executor;
    public OnSuccessListener listener;
    public final Object lock = new Object();

    public OnSuccessHolder(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static OnSuccessListener getListener(OnSuccessHolder holder) {
        return holder.listener;
    }

    public static Object getLock(OnSuccessHolder holder) {
        return holder.lock;
    }

    @Override
    public final void dispatch(Task task) {
        if (task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new SuccessNotifier(this, task));
        }
    }
}
