/*
 * Rebuilds a ConditionalPropertyParcel from a SafeParcel-encoded Parcel. createFromParcel reads
 * the object header to learn where this object ends, then reads one field header at a time, routes
 * each field by its id into a local that already holds a default, and finally passes every local,
 * in ascending id order, to the ConditionalPropertyParcel constructor. A field missing from the
 * parcel keeps its default, so a payload with only some fields still yields an object. newArray
 * gives Android the typed array it needs when it unparcels arrays of this type.
 */
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AppMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the absolute data position where this object's payload
        // ends; the loop below stops there, so bytes after this object are not read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields: field 25 starts non-null unlike the other strings, fields 9
        // and 16 start true, field 21 is a boxed Boolean left null rather than false, and field 11
        // starts at -2147483648 rather than zero.
        String stringField25 = "";
        ArrayList stringListField23 = null;
        Boolean booleanField21 = null;
        String stringField12 = null;
        String stringField8 = null;
        String stringField5 = null;
        String stringField4 = null;
        String stringField3 = null;
        String stringField2 = null;
        boolean booleanField9 = true;
        boolean booleanField10 = false;
        boolean booleanField16 = true;
        long longField6 = 0;
        long longField7 = 0;
        long longField13 = 0;
        long longField14 = 0;
        long longField22 = 0;
        int intField15 = 0;
        boolean booleanField18 = false;
        long longField11 = -2147483648L;
        String stringField19 = null;
        String stringField24 = null;
        // Example: a parcel holding only field 2 and field 9 as false sets stringField2 and
        // booleanField9, and leaves booleanField16 true, longField11 at -2147483648 and
        // stringListField23 null.
        while (parcel.dataPosition() < end) {
            // Each header packs a field id and a payload size; the typed readers use it to consume
            // exactly that field's bytes.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    longField6 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    longField7 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    booleanField9 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    booleanField10 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    longField11 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    longField13 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    longField14 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    intField15 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    booleanField16 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    booleanField18 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    stringField19 = SafeParcelReader.createString(parcel, header);
                    break;
                case 21:
                    booleanField21 = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 22:
                    longField22 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 23:
                    stringListField23 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 24:
                    stringField24 = SafeParcelReader.createString(parcel, header);
                    break;
                case 25:
                    stringField25 = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids with no case here, such as 1, 17 and 20, are skipped by their size, so the
                // loop stays aligned on the next header.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws SafeParcelReader.ParseException when reading did not finish exactly at the end
        // position from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConditionalPropertyParcel(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, booleanField9, booleanField10, longField11, stringField12, longField13, longField14, intField15, booleanField16, booleanField18, stringField19, booleanField21, longField22, stringListField23, stringField24, stringField25);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConditionalPropertyParcel[size];
    }
}
