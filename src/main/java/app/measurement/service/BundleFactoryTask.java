/*
 * Wraps the data held by a shared TaskContext in a new u3007Oo8Oou3007 each time call() runs,
 * reading the field at call time rather than at construction.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.u3007Oo8Oou3007;

import java.util.concurrent.Callable;

public final class BundleFactoryTask implements Callable {
    public final TaskContext context;

    public BundleFactoryTask(final TaskContext context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        return new u3007Oo8Oou3007(this.context.data);
    }
}
