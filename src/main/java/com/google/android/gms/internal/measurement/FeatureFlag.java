/*
 * Has one boolean switch; FeatureFlagImpl always returns false.
 */
package com.google.android.gms.internal.measurement;

public interface FeatureFlag {

    boolean isEnabled();
}
