/*
 * Rebuilds an AuthResponse from a safe-parcel Parcel. It takes the fields by id, in whatever order
 * they come, and passes them to the AuthResponse constructor in the fixed order resolution,
 * success, pending, granted ids, error code, denied ids.
 */
package account.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads an AuthResponse: 1 the Resolution, 2 success, 3 pending, 4 granted ids, 5 error code,
 * 6 denied ids.
 */
public final class AuthResponseCreator implements Parcelable.Creator<AuthResponse> {

    @Override
    public AuthResponse createFromParcel(Parcel parcel) {
        // Reads up to the end that the object header gives; reading past it makes ensureAtEnd
        // throw.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Resolution resolution = null;
        boolean success = false;
        boolean pending = false;
        int[] granted = null;
        int errorCode = 0;
        int[] denied = null;
        // Absent fields stay null, false or 0, so an answer holding only field 5 yields a response
        // with that error code and no resolution or id arrays. A repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    resolution = SafeParcelReader.createParcelable(parcel, header, Resolution.CREATOR);
                    break;
                case 2:
                    success = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    pending = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    granted = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    errorCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    denied = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    // An unknown id is skipped by its length, so fields added by a writer do not
                    // break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthResponse(resolution, success, pending, granted, errorCode, denied);
    }

    @Override
    public AuthResponse[] newArray(int size) {
        return new AuthResponse[size];
    }
}
