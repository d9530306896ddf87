/*
 * A shared, stateless ValueSupplier whose get returns the result of a static o8088O00 call,
 * narrowed to int and boxed as an Integer.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.o8088O00;

import java.util.List;

public final class IntFlagSupplierA implements ValueSupplier
{
    public static final IntFlagSupplierA INSTANCE = new IntFlagSupplierA();

    @Override
    public final Object get()
    {
        // Reading the field forces ConfigHolder's class initialization.
        List list = ConfigHolder.ALL_FLAGS;
        return (int)o8088O00.O〇80Oo0O();
    }
}
