package com.google.android.gms.internal.measurement;

import android.net.Uri;

/**
 * Obfuscated name of ConfigFlagFactory: O8〇oO8〇88() gives the factory, 〇oO(name, default) a flag.
 */
public final class O8u30070oOu3007oo_2 extends ConfigFlagFactory {

    public O8u30070oOu3007oo_2(Uri namespace) {
        super(namespace);
    }

    public final O8u30070oOu3007oo_2 O8〇oO8〇88() {
        return this;
    }

    public final Ooou30078oo0O_2 〇oO(String name, boolean defaultValue) {
        return new Ooou30078oo0O_2(namespace, name, defaultValue);
    }
}
