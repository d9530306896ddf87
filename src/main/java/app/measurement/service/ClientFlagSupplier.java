/*
 * A stateless singleton ValueSupplier that returns OO0OO808_2.〇Ooo(). LazyFlag calls get() when it
 * resolves a flag or refreshes its cache.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.OO0OO808_2;

import java.util.List;

public final class ClientFlagSupplier implements ValueSupplier {
    public static final ClientFlagSupplier INSTANCE;

    @Override
    public final Object get() {
        // Reading the registry makes sure it is initialized first.
        List list = ConfigHolder.flags;
        return OO0OO808_2.〇Ooo();
    }

    static {
        INSTANCE = new ClientFlagSupplier();
    }
}
