/*
 * Singleton ValueSupplier whose get returns, uncast, the object from a static accessor of o8088O00
 * on each call.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.o8088O00;

import java.util.List;

public final class ConfigObjectSupplier implements ValueSupplier {
    public static final ConfigObjectSupplier INSTANCE = new ConfigObjectSupplier();

    @Override
    public final Object get() {
        List list = ConfigRegistry.INSTANCE;
        return o8088O00.〇O();
    }
}
