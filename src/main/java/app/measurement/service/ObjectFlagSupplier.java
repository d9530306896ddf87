/*
 * A shared, stateless ValueSupplier whose get returns the result of a static u30070ou30070O0 call
 * unchanged, after ConfigHolder has been initialized.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.u30070ou30070O0;

import java.util.List;

public final class ObjectFlagSupplier implements ValueSupplier
{
    public static final ObjectFlagSupplier INSTANCE = new ObjectFlagSupplier();

    @Override
    public final Object get()
    {
        // Reading the field forces ConfigHolder's class initialization.
        List list = ConfigHolder.ALL_FLAGS;
        return u30070ou30070O0.〇oO();
    }
}
