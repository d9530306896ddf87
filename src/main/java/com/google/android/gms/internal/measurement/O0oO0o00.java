/*
 * Holds one boolean setting, built once in the static initializer from the key
 * "measurement.service.refactor.package_side_screen" and false, and returns it from zzb, while zza
 * returns true.
 */
package com.google.android.gms.internal.measurement;

public final class O0oO0o00 implements u30078u30070Ou3007o88 {
    public static final Ooou30078oo0O_2 O8〇oO8〇88;

    static {

        Ooou30078oo0O_2 flag = new O8u30070oOu3007oo_2(O0O_2.O8〇oO8〇88("com.google.android.gms.measurement")).
                O8〇oO8〇88()
                .〇oO("measurement.service.refactor.package_side_screen",
                        false);
        O8〇oO8〇88 = flag;
    }

    @Override
    public final boolean zzb() {
        // The cast unboxes the Object that 〇Ooo returns, so a non-Boolean value would throw
        // ClassCastException.
        return (Boolean) O8〇oO8〇88.〇Ooo();
    }

    @Override
    public final boolean zza() {
        return true;
    }
}
