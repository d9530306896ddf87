/*
 * Rebuilds a ConditionResult from a SafeParcel-encoded parcel. The object header is validated to
 * find where the object ends. Tagged fields are then read in whatever order they appear until that
 * position, each stored by its field id. Unknown ids are skipped. Fields absent from the parcel
 * keep their defaults of null, zero or false. Finally the read position is checked against the
 * end, and the values go to the ConditionResult constructor.
 */
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecordParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute parcel position just past this object, so reading stops there and
        // anything after it is left for the caller.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        UserPropertyParcel userPropertyParcel = null;
        String thirdString = null;
        EventOrigin firstEvent = null;
        EventOrigin secondEvent = null;
        EventOrigin thirdEvent = null;
        long firstLong = 0;
        long secondLong = 0;
        long thirdLong = 0;
        boolean flag = false;
        // Reads each field by its id; unknown fields are skipped.
        while (parcel.dataPosition() < end) {
            // Each header carries the field id and the field's length, which lets the readers and
            // skipUnknownField move past exactly that field.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    userPropertyParcel = (UserPropertyParcel) SafeParcelReader.createParcelable(parcel, header, UserPropertyParcel.CREATOR);
                    break;
                case 5:
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    firstEvent = (EventOrigin) SafeParcelReader.createParcelable(parcel, header, EventOrigin.CREATOR);
                    break;
                case 9:
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    secondEvent = (EventOrigin) SafeParcelReader.createParcelable(parcel, header, EventOrigin.CREATOR);
                    break;
                case 11:
                    thirdLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    thirdEvent = (EventOrigin) SafeParcelReader.createParcelable(parcel, header, EventOrigin.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the position is not exactly at end, for example when a field's declared length
        // ran past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order, 2 through 12.
        return new ConditionResult(firstString, secondString, userPropertyParcel, firstLong, flag, thirdString, firstEvent, secondLong, secondEvent, thirdLong, thirdEvent);
    }

    @Override
    public final Object[] newArray(int i) {
        // Needed by Parcelable.Creator to build typed arrays; every slot starts as null.
        return new ConditionResult[i];
    }
}
