/*
 * Singleton ValueSupplier whose get reads a value from a static accessor of o8088O00, casts it to
 * int and returns it boxed.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.o8088O00;

import java.util.List;

public final class ConfigIntSupplierB implements ValueSupplier {
    public static final ConfigIntSupplierB INSTANCE = new ConfigIntSupplierB();

    @Override
    public final Object get() {
        List list = ConfigRegistry.INSTANCE;
        return (int) o8088O00.O〇o8ooOo〇();
    }
}
