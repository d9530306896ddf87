/*
 * Rebuilds a Resolution from SafeParcel data. Fields 1 to 5 map to the constructor, in id order,
 * as int, boolean, boolean, int and int. Any other id is skipped, and a missing field keeps 0 or
 * false.
 */
package account.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CertDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean z2 = false;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        // Loops until the end offset given by the object header. Fields may arrive in any order,
        // and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading overran or stopped short of the declared end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Resolution(i, z, z2, i2, i3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Resolution[i];
    }
}
