/*
 * Supplies a value by calling oOOu3007.〇Ooo(), after reading FlagRegistry.FLAGS so FlagRegistry's
 * static initialization has run.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.oOOu3007;

import java.util.List;

public final class FlagsSupplier implements ValueSupplier {
    public static final FlagsSupplier INSTANCE = new FlagsSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.FLAGS;
        return oOOu3007.〇Ooo();
    }
}
