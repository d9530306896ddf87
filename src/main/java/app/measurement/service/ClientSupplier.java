/*
 * Supplies a value by calling u3007O8u3007o008o.〇Ooo(); reading FlagRegistry.FLAGS first makes
 * sure FlagRegistry's static initialization has run.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.u3007O8u3007o008o;

import java.util.List;

public final class ClientSupplier implements ValueSupplier {
    public static final ClientSupplier INSTANCE = new ClientSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.FLAGS;
        return u3007O8u3007o008o.〇Ooo();
    }
}
