/*
 * Forwards to ConfigUris.forPackage and returns its Uri unchanged.
 */
package com.google.android.gms.internal.measurement;

import android.net.Uri;

/**
 * Obfuscated name of ConfigUris.
 */
public final class O0O_2 {

    public static Uri O8〇oO8〇88(String packageName) {
        return ConfigUris.forPackage(packageName);
    }
}
