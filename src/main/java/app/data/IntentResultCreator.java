package app.data;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o8o0(parcel);
        String text = null;
        PendingIntent pendingIntent = null;
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.Oo(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstValue = SafeParcelReader.O〇o8ooOo〇(parcel, header);
            } else if (fieldId == 2) {
                secondValue = SafeParcelReader.O〇o8ooOo〇(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = (PendingIntent) SafeParcelReader.〇O8(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 4) {
                SafeParcelReader.〇oO00O(parcel, header);
            } else {
                text = SafeParcelReader.〇o0〇o0(parcel, header);
            }
        }
        SafeParcelReader.〇o〇0O〇0O(parcel, end);
        return new IntentResult(firstValue, secondValue, pendingIntent, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntentResult[size];
    }
}
