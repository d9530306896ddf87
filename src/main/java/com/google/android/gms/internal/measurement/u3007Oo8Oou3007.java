package com.google.android.gms.internal.measurement;

/**
 * A rules-engine value wrapping the data it was built from (BundleFactoryTask).
 */
public final class u3007Oo8Oou3007 {

    public final Object data;

    public u3007Oo8Oou3007(Object data) {
        this.data = data;
    }
}
