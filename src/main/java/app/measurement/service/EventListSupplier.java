/*
 * Singleton ValueSupplier whose get returns the result of a static call into the imported
 * measurement class.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.ooOooo8O;

import java.util.List;

public final class EventListSupplier implements ValueSupplier {

    public static final EventListSupplier INSTANCE = new EventListSupplier();

    @Override
    public final Object get() {
        List list = ConfigHolder.CONFIG_LIST;
        return ooOooo8O.〇o0〇o0();
    }
}
