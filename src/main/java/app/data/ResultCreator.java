/*
 * Rebuilds a CertificateCheckResult from a safe-parcel Parcel. It reads field ids 1 to 4 in the
 * numbering that writeToParcel uses, skips unknown ids, and checks that reading ended at the
 * object's end.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String message = null;
        int errorType = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean success = false;
        // Absent fields default to false, null and 0.
        int category = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    success = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    errorType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    category = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The codes read here are the stored, adjusted values. The constructor maps them through
        // findCode and subtracts one again rather than assigning them directly.
        return new CertificateCheckResult(success, message, errorType, category);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CertificateCheckResult[size];
    }
}
