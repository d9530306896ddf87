/*
 * Serializes and restores a UserPropertyParcel as a SafeParcelable object. The static writer lays
 * the fields out inside one header. createFromParcel walks field ids up to the recorded end and
 * passes what it found to the eight-argument constructor.
 */
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes and reads a UserPropertyParcel: type id (field 1), name (2), timestamp (3), long value
 * (4), float value (5, read for type 1 only, never written), string value (6), trigger name (7)
 * and double value (8).
 */
public final class UserPropertyParcelCreator implements Parcelable.Creator<UserPropertyParcel> {

    /**
     * Fields are written in id order 1, 2, 3, 4, 6, 7, 8. The reader accepts any order, since it
     * switches on the id.
     */
    public static void writeToParcel(UserPropertyParcel property, Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, property.typeId);
        SafeParcelWriter.writeString(parcel, 2, property.name, false);
        SafeParcelWriter.writeLong(parcel, 3, property.timestamp);
        // With writeNull false, the boxed writers leave out a null longValue or doubleValue, and
        // the reader then keeps null. typeId and timestamp are primitives and are written
        // unconditionally.
        SafeParcelWriter.writeLongObject(parcel, 4, property.longValue, false);
        SafeParcelWriter.writeString(parcel, 6, property.stringValue, false);
        SafeParcelWriter.writeString(parcel, 7, property.triggerName, false);
        SafeParcelWriter.writeDoubleObject(parcel, 8, property.doubleValue, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final UserPropertyParcel createFromParcel(Parcel parcel) {
        // The returned end bounds the loop below, so fields past this object are not read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local starts at the value an absent field yields: 0 for typeId and timestamp, null
        // for the rest.
        int typeId = 0;
        String name = null;
        long timestamp = 0;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String triggerName = null;
        Double doubleValue = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    typeId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    longValue = SafeParcelReader.readLongObject(parcel, header);
                    break;
                // Read for any typeId, because the switch looks only at the field id. A field 5
                // from another writer therefore sets floatValue.
                case 5:
                    floatValue = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 6:
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    triggerName = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                // Unknown ids are skipped by their length, so a parcel carrying newer field ids
                // still reads.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped short of end or ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's order, with floatValue fifth, between longValue and
        // stringValue.
        return new UserPropertyParcel(typeId, name, timestamp, longValue, floatValue, stringValue, triggerName, doubleValue);
    }

    @Override
    public final UserPropertyParcel[] newArray(int size) {
        return new UserPropertyParcel[size];
    }
}
