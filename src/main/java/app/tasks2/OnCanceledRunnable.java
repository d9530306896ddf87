/*
 * Executor-side half of OnCanceledHolder: it re-reads the listener under the holder's lock and
 * calls it only if still set, so the callback runs with that lock held.
 */
package app.tasks2;

public final class OnCanceledRunnable implements Runnable {
    public final OnCanceledHolder holder;

    public OnCanceledRunnable(OnCanceledHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        synchronized (OnCanceledHolder.getLock(holder)) {
            if (OnCanceledHolder.getListener(holder) != null) {
                OnCanceledHolder.getListener(holder).onCanceled();
            }
        }
    }
}
