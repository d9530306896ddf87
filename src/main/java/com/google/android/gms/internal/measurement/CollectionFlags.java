/*
 * Has one boolean query, which each implementer answers.
 */
package com.google.android.gms.internal.measurement;

public interface CollectionFlags {

    boolean isLogEventAndBundleEnabled();
}
