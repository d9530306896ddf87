package com.google.android.gms.internal.measurement;

import app.measurement.service.AppMetadataFunction;

/**
 * A named built-in function of the rules engine.
 */
public final class ou3007u3007Ou30070u3007O {

    public final String name;
    public final AppMetadataFunction function;

    public ou3007u3007Ou30070u3007O(String name, AppMetadataFunction function) {
        this.name = name;
        this.function = function;
    }
}
