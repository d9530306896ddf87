/*
 * Supplies a value by calling ooOooo8O.〇O8(), after reading FlagRegistry.FLAGS so FlagRegistry's
 * static initialization has run.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.ooOooo8O;

import java.util.List;

public final class ConfigSupplier implements ValueSupplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.FLAGS;
        return ooOooo8O.〇O8();
    }
}
