/*
 * A single shared ValueSupplier whose get() returns the result of a static call on a measurement
 * library class.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.u30070ou30070O0;

import java.util.List;

public final class DefaultSupplier implements ValueSupplier {
    /**
     * The class holds no fields, so this one instance can serve every caller.
     */
    public static final DefaultSupplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object get() {
        List list = ConfigHolder.configs;
        return u30070ou30070O0.〇O8();
    }
}
