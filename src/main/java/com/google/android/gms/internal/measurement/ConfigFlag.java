package com.google.android.gms.internal.measurement;

import android.net.Uri;

/**
 * A named flag of a namespace. No flag source is in this app, so a flag's value is its default.
 */
public class ConfigFlag {

    public final Uri namespace;
    public final String name;
    public final Object defaultValue;

    public ConfigFlag(Uri namespace, String name, Object defaultValue) {
        this.namespace = namespace;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final Object getValue() {
        return defaultValue;
    }
}
