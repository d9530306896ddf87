package com.google.android.gms.internal.measurement;

import android.net.Uri;

/**
 * Creates the flags of one namespace (ConfigUris.forPackage).
 */
public class ConfigFlagFactory {

    public final Uri namespace;

    public ConfigFlagFactory(Uri namespace) {
        this.namespace = namespace;
    }

    public ConfigFlag createFlag(String name, boolean defaultValue) {
        return new ConfigFlag(namespace, name, defaultValue);
    }

    public final ConfigFlag createFlag(String name, long defaultValue) {
        return new ConfigFlag(namespace, name, defaultValue);
    }

    public final ConfigFlag createFlag(String name, String defaultValue) {
        return new ConfigFlag(namespace, name, defaultValue);
    }

    /** The factory for the measurement namespace, used by the flag accessors of this package. */
    public static final ConfigFlagFactory MEASUREMENT =
            new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement"));
}
