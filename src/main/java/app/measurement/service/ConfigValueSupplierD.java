/*
 * Singleton ValueSupplier whose get returns, uncast, the object from a static accessor of
 * O8OO08O8_2 on each call.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.O8OO08O8_2;

import java.util.List;

public final class ConfigValueSupplierD implements ValueSupplier {
    public static final ConfigValueSupplierD INSTANCE = new ConfigValueSupplierD();

    @Override
    public final Object get() {
        List list = ConfigRegistry.INSTANCE;
        return O8OO08O8_2.〇Ooo();
    }
}
