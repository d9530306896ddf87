/*
 * Rebuilds a CallSession from a safe-parcel record, reading field headers up to the record's end
 * and passing the name, int and long to the constructor.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimedValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int intValue = 0;
        // Stays -1 when field 3 is absent, unlike the int, which defaults to 0.
        long longValue = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                longValue = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Checks that the reader ended exactly at the record end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CallSession(name, intValue, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CallSession[size];
    }
}
