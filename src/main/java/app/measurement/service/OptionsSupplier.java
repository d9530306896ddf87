/*
 * Supplies a value by calling o8088O00.Oo0(), after reading FlagRegistry.FLAGS so FlagRegistry's
 * static initialization has run.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.o8088O00;

import java.util.List;

public final class OptionsSupplier implements ValueSupplier {
    public static final OptionsSupplier INSTANCE = new OptionsSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.FLAGS;
        return o8088O00.Oo0();
    }
}
