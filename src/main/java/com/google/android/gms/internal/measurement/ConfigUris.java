package com.google.android.gms.internal.measurement;

import android.net.Uri;

/**
 * Names the flag namespace of a package: flags created for it are told apart by this address.
 */
public final class ConfigUris {

    public static Uri forPackage(String packageName) {
        return Uri.parse("content://" + packageName + "/flags");
    }
}
