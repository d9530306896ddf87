package com.google.android.gms.internal.measurement;

import android.net.Uri;

/**
 * Obfuscated name of ConfigFlag: 〇Ooo() is its value.
 */
public final class Ooou30078oo0O_2 extends ConfigFlag {

    public Ooou30078oo0O_2(Uri namespace, String name, Object defaultValue) {
        super(namespace, name, defaultValue);
    }

    public final Object 〇Ooo() {
        return getValue();
    }
}
