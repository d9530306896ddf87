/*
 * Declares three boolean queries, each with no arguments.
 */
package com.google.android.gms.internal.measurement;

public interface OOOoou3007u3007u3007 {
    boolean O8〇oO8〇88();
    boolean zza();
    boolean zzb();
}
