/*
 * Carries a connection result across a binder call in the SafeParcelable layout. Its version,
 * status, resolution and message are written under ids 1 to 4.
 */
package app.data;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The outcome of a connection attempt: a status code (0 success), an optional intent that resolves
 * the problem and an optional message. Field ids 1-4 match IntentResultCreator.
 */
public final class IntentResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<IntentResult> CREATOR = new IntentResultCreator();

    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public IntentResult(int statusCode) {
        // Fixes versionCode at 1 and leaves resolution and message null. For example,
        // IntentResult(0) is a plain success with nothing to resolve.
        this(1, statusCode, null, null);
    }

    public IntentResult(int versionCode, int statusCode, PendingIntent resolution, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeInt(parcel, 2, statusCode);
        // The caller's flags are passed on to the PendingIntent's own write. A null resolution is
        // omitted instead of written as a null marker.
        SafeParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
        // A null message is likewise omitted, so the reader sees no field 4.
        SafeParcelWriter.writeString(parcel, 4, message, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public String toString() {
        // versionCode is left out of the text; only the three values a caller acts on are shown.
        return "IntentResult{statusCode=" + statusCode + ", resolution=" + resolution + ", message=" + message + "}";
    }
}
