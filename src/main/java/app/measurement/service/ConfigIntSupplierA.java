/*
 * Singleton ValueSupplier whose get reads a value from a static accessor of o8088O00, casts it to
 * int and returns it boxed.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.o8088O00;

import java.util.List;

public final class ConfigIntSupplierA implements ValueSupplier {
    public static final ConfigIntSupplierA INSTANCE = new ConfigIntSupplierA();

    @Override
    public final Object get() {
        List list = ConfigRegistry.INSTANCE;
        return (int) o8088O00.O〇oO();
    }
}
