/*
 * Rebuilds a CertificateInfo from a safe-parcel stream. The object header gives the end offset,
 * then each field header is read and dispatched by its id into a local variable, and one
 * constructor call uses them all at the end. Fields may arrive in any order, unknown ids are
 * skipped, and absent fields keep their defaults.
 */
package account.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CertificateInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The returned end offset bounds the loop, so nested or trailing data past this object is
        // never consumed.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Unlike the other numbers this one defaults to -1, so a parcel without field 9 still
        // yields -1, not 0.
        int lastInt = -1;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        String firstString = null;
        String secondString = null;
        long firstLong = 0L;
        long secondLong = 0L;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 5: {
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 6: {
                    firstString = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 7: {
                    secondString = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 8: {
                    // Field 8 lands in the constructor after both strings, so the local names do
                    // not follow the argument order; keep ids and positions matched when editing.
                    fourthInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 9: {
                    lastInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                default: {
                    // Skipping unknown ids lets a parcel carrying extra fields from a newer writer
                    // still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        // Checks that reading stopped exactly at the declared end, failing the parse if a field
        // overran the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CertificateInfo(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, lastInt);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        // Entries start as null; the caller fills them.
        return new CertificateInfo[n];
    }
}
