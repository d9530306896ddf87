/*
 * Runs a callable and records its outcome on the target task: a returned value becomes the result
 * and a thrown Exception becomes the failure.
 */
package app.tasks2;

import java.util.concurrent.Callable;

public final class CallRunnable implements Runnable {
    public final TaskImpl source;
    public final Callable callable;

    public CallRunnable(TaskImpl source, Callable callable) {
        this.source = source;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        } catch (Throwable t) {
            source.setException(new RuntimeException(t));
        }
    }
}
