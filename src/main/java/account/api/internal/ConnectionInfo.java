/*
 * Carries the broker's connection details across a Parcel in the safe-parcel layout: an extras
 * Bundle and the array of Feature objects that the service offers. ConditionalRequest copies the
 * features into its available features and passes the extras on to onConnected.
 */
package account.api.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * What the broker tells a client about its new connection: 1 extras, 2 the features the service
 * offers.
 */
public final class ConnectionInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new Parcelable.Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(Parcel parcel) {
            // The end position from the header bounds the loop, so reading stops at this object's
            // last field.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Bundle extras = null;
            Feature[] features = null;
            // Absent fields stay null, and a client then gets null extras and null features. A
            // repeated id keeps its last value.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        extras = SafeParcelReader.createBundle(parcel, header);
                        break;
                    case 2:
                        // Each element of the array is built by Feature.CREATOR.
                        features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                        break;
                    default:
                        // Unknown ids are skipped by their length.
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if the reads went beyond the end position.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ConnectionInfo(extras, features);
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };

    public final Bundle extras;
    public final Feature[] features;

    public ConnectionInfo(Bundle extras, Feature[] features) {
        this.extras = extras;
        this.features = features;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The size slot reserved here is filled in by finishObjectHeader, so both writes must come
        // between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        // With false, null extras or features are left out, and the reader keeps null for them.
        SafeParcelWriter.writeBundle(dest, 1, extras, false);
        SafeParcelWriter.writeTypedArray(dest, 2, features, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
