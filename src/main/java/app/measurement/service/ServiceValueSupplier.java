package app.measurement.service;

import java.util.List;

/**
 * Shared single instance; each get call reads the value anew.
 */
public final class ServiceValueSupplier implements ValueSupplier {
    public static final ServiceValueSupplier INSTANCE = new ServiceValueSupplier();

    @Override
    public final Object get() {
        List list = ConfigHolder.ENTRIES;
        return com.google.android.gms.internal.measurement.u3007u3007u3007o_2.〇O8();
    }
}
