/*
 * Supplies a value by calling Ou3007ooou300700.〇Ooo(), after reading FlagRegistry.FLAGS so
 * FlagRegistry's static initialization has run first.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.Ou3007ooou300700;

import java.util.List;

public final class MeasurementConfigSupplier implements ValueSupplier {
    public static final MeasurementConfigSupplier INSTANCE = new MeasurementConfigSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.FLAGS;
        return Ou3007ooou300700.〇Ooo();
    }
}
