/*
 * A shared, stateless ValueSupplier whose get returns the result of a static o8088O00 call as is,
 * with no narrowing applied.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.o8088O00;

import java.util.List;

public final class LongFlagSupplierA implements ValueSupplier
{
    public static final LongFlagSupplierA INSTANCE = new LongFlagSupplierA();

    @Override
    public final Object get()
    {
        // Reading the field forces ConfigHolder's class initialization.
        List list = ConfigHolder.ALL_FLAGS;
        return o8088O00.〇oO00O();
    }
}
