/*
 * Singleton ValueSupplier whose get returns the result of a static call on u30070ou30070O0,
 * reached through the shared INSTANCE field.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.u30070ou30070O0;

import java.util.List;

public final class ConfigValueProvider implements ValueSupplier {

    public static final ConfigValueProvider INSTANCE = new ConfigValueProvider();

    @Override
    public final Object get() {
        List configs = ConfigHolder.configs;
        return u30070ou30070O0.O8〇oO8〇88();
    }
}
