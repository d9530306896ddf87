/*
 * Interface of two parameterless boolean queries, zza and zzb.
 */
package com.google.android.gms.internal.measurement;

public interface u30078u30070Ou3007o88 {

    boolean zza();

    boolean zzb();
}
