/*
 * Singleton ValueSupplier whose get returns the result of a static call into the imported
 * measurement class.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.o8088O00;

import java.util.List;

public final class DefaultListSupplier implements ValueSupplier {

    public static final DefaultListSupplier INSTANCE = new DefaultListSupplier();

    @Override
    public final Object get() {
        List list = ConfigHolder.CONFIG_LIST;
        return o8088O00.〇O〇();
    }
}
