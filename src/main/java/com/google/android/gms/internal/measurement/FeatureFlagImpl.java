package com.google.android.gms.internal.measurement;

/**
 * The experiment switch of ExperimentFlags: off, as no experiment source is in this app.
 */
public final class FeatureFlagImpl implements FeatureFlag {

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
