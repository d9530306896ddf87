/*
 * Shared ValueSupplier whose get returns the value of u30070ou30070O0.〇Ooo() cast to int and
 * boxed.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.u30070ou30070O0;

import java.util.List;

public final class IntFlagSupplier implements ValueSupplier {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        List flags = ConfigHolder.flags;
        return (int) u30070ou30070O0.〇Ooo();
    }
}
