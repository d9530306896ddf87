/*
 * A stateless singleton ValueSupplier that returns u3007ou3007u30070o0O8.〇oO(). LazyFlag calls
 * get() when it resolves a flag or refreshes its cache.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.u3007ou3007u30070o0O8;

import java.util.List;

public final class ProviderSupplier implements ValueSupplier {
    public static final ProviderSupplier INSTANCE;

    @Override
    public final Object get() {
        // Reading the registry makes sure it is initialized first.
        List list = ConfigHolder.flags;
        return u3007ou3007u30070o0O8.〇oO();
    }

    static {
        INSTANCE = new ProviderSupplier();
    }
}
