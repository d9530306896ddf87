/*
 * Lets a thread block until a task reaches any outcome: success, failure and cancellation each
 * count down a one-shot latch, and await or awaitTimeout wait on it.
 */
package app.tasks2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BlockingTaskListener implements TaskListeners {
    public final CountDownLatch latch;

    public BlockingTaskListener() {
        // With a count of one, the first outcome releases every waiter, and later countDown calls
        // have no effect.
        this.latch = new CountDownLatch(1);
    }


    @Override
    public final void onFailure(Exception error) {
        latch.countDown();
    }

    public final void await() throws InterruptedException {
        latch.await();
    }

    @Override
    public final void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public final void onCanceled() {
        latch.countDown();
    }

    /**
     * Returns false if the time elapses before any outcome arrives.
     */
    public final boolean awaitTimeout(long time, TimeUnit unit) throws InterruptedException {
        return latch.await(time, unit);
    }
}
