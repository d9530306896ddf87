/*
 * Exposes one shared FeatureFlag through a static instance; isEnabled reads the flag that get
 * takes from the supplier the constructor builds.
 */
package com.google.android.gms.internal.measurement;

public final class ExperimentFlags implements ValueSupplier {
    public static final ExperimentFlags INSTANCE = new ExperimentFlags();
    public final ValueSupplier supplier;

    public ExperimentFlags() {
        ValueSupplier instanceSupplier = ValueSuppliers.ofInstance(new FeatureFlagImpl());
        this.supplier = ValueSuppliers.memoize(instanceSupplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final FeatureFlag get() {
        // The cast relies on the constructor having wrapped a FeatureFlagImpl.
        return (FeatureFlag) this.supplier.get();
    }
}
