package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.ParcelHelper;

/**
 * Parcel helpers of the binder proxies, under their obfuscated names.
 */
public final class O8u3007_2 {

    /** ParcelHelper.writeTypedObject: 0 for null, else 1 and then the parcelable. */
    public static void 〇o0〇o0(Parcel parcel, Parcelable value) {
        ParcelHelper.writeTypedObject(parcel, value);
    }

    public static void 〇O8(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
