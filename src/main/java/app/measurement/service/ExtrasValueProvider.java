/*
 * Singleton ValueSupplier whose get returns the result of a static call on u3007u3007OO0 through
 * the shared INSTANCE field.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.u3007u3007OO0;

import java.util.List;

public final class ExtrasValueProvider implements ValueSupplier {

    public static final ExtrasValueProvider INSTANCE = new ExtrasValueProvider();

    @Override
    public final Object get() {
        List configs = ConfigHolder.configs;
        return u3007u3007OO0.〇O8();
    }
}
