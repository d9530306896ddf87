package com.google.android.gms.internal.measurement;

public final class ValueSuppliers {

    /** Always gives the same instance. */
    public static ValueSupplier ofInstance(final Object instance) {
        return () -> instance;
    }

    /** Calls the delegate on the first get() only and gives its result from then on. */
    public static ValueSupplier memoize(final ValueSupplier delegate) {
        return new ValueSupplier() {
            private volatile boolean done;
            private Object value;

            @Override
            public Object get() {
                if (!done) {
                    synchronized (this) {
                        if (!done) {
                            value = delegate.get();
                            done = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
