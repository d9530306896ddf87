/*
 * Singleton ValueSupplier whose get returns the result of the static OO〇8 call on o8088O00 through
 * INSTANCE.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.o8088O00;

import java.util.List;

public final class ServiceValueProvider implements ValueSupplier {

    public static final ServiceValueProvider INSTANCE = new ServiceValueProvider();

    @Override
    public final Object get() {
        List configs = ConfigHolder.configs;
        return o8088O00.OO〇8();
    }
}
