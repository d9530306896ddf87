/*
 * Supplies a value by calling O8ou3007u3007o08.〇Ooo(), after reading FlagRegistry.FLAGS so
 * FlagRegistry's static initialization has run.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.O8ou3007u3007o08;

import java.util.List;

public final class LoggerSupplier implements ValueSupplier {
    public static final LoggerSupplier INSTANCE = new LoggerSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.FLAGS;
        return O8ou3007u3007o08.〇Ooo();
    }
}
