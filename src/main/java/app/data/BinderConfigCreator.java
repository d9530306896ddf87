package app.data;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o8o0(parcel);
        String name = null;
        boolean firstFlag = false;
        IBinder binder = null;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.Oo(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                name = SafeParcelReader.〇o0〇o0(parcel, header);
            } else if (fieldId == 2) {
                binder = SafeParcelReader.o0o8〇(parcel, header);
            } else if (fieldId == 3) {
                firstFlag = SafeParcelReader.〇00oOOo(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.〇oO00O(parcel, header);
            } else {
                secondFlag = SafeParcelReader.〇00oOOo(parcel, header);
            }
        }
        SafeParcelReader.〇o〇0O〇0O(parcel, end);
        return new BinderConfig(name, binder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderConfig[size];
    }
}
