/*
 * Singleton ValueSupplier whose get returns the result of a static library call, cast to int and
 * boxed as an Integer.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.Oou30070;

import java.util.List;

public final class SdkVersionSupplier implements ValueSupplier {
    public static final SdkVersionSupplier INSTANCE = new SdkVersionSupplier();
    @Override
    public final Object get() {
        List flags = ConfigHolder.allFlags;
        return (int) Oou30070.O8〇oO8〇88();
    }
}
