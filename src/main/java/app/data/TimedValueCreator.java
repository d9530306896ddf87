package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimedValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o8o0(parcel);
        String name = null;
        int intValue = 0;
        long longValue = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.Oo(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                name = SafeParcelReader.〇o0〇o0(parcel, header);
            } else if (fieldId == 2) {
                intValue = SafeParcelReader.O〇o8ooOo〇(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.〇oO00O(parcel, header);
            } else {
                longValue = SafeParcelReader.O〇〇〇o(parcel, header);
            }
        }
        SafeParcelReader.〇o〇0O〇0O(parcel, end);
        return new Feature(name, intValue, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Feature[size];
    }
}
