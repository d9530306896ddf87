/*
 * Shared ValueSupplier whose get returns the value of o8088O00.Oo〇() cast to int and boxed.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.o8088O00;

import java.util.List;

public final class SecondIntFlagSupplier implements ValueSupplier {
    public static final SecondIntFlagSupplier INSTANCE = new SecondIntFlagSupplier();

    @Override
    public final Object get() {
        List flags = ConfigHolder.flags;
        return (int) o8088O00.Oo〇();
    }
}
