/*
 * A Runnable bound to one service, which its subclasses use when the runnable is executed.
 */
package app.measurement.service;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A task run later by its component.
 */
public abstract class DelayedRunnable implements Runnable {

    public final ServiceInterface service;

    public DelayedRunnable(ServiceInterface service) {
        // A null service fails here, when the task is made, not later when it runs.
        Preconditions.checkNotNull(service);
        this.service = service;
    }

    @Override
    public abstract void run();
}
