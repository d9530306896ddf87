/*
 * Rebuilds an IntentResult from a safe-parcel record by reading field headers until the record's
 * end, routing each by its id, then checking the end and passing the values to the constructor.
 */
package app.data;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        PendingIntent pendingIntent = null;
        int firstValue = 0;
        int secondValue = 0;
        // Ids 1 and 2 are ints, 3 is a PendingIntent built through its CREATOR, 4 is the text;
        // other ids are skipped, and absent fields stay 0 or null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                secondValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                text = SafeParcelReader.createString(parcel, header);
            }
        }
        // Confirms that reading stopped exactly at the record end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntentResult(firstValue, secondValue, pendingIntent, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntentResult[size];
    }
}
