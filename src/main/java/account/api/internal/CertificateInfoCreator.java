package account.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CertificateInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.o8o0(parcel);
        // Defaults to -1 when field 9 is absent. Every other int and long defaults to 0, and the
        // strings to null.
        int lastInt = -1;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        String firstString = null;
        String secondString = null;
        long firstLong = 0L;
        long secondLong = 0L;
        // Field ids may arrive in any order. A repeated id keeps its last value, and a missing id
        // keeps its default.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.Oo(parcel);
            // Ids 1 to 9 are mapped to locals, and any other id goes to the default branch.
            switch (SafeParcelReader.〇〇(header)) {
                case 1: {
                    firstInt = SafeParcelReader.O〇o8ooOo〇(parcel, header);
                    continue;
                }
                case 2: {
                    secondInt = SafeParcelReader.O〇o8ooOo〇(parcel, header);
                    continue;
                }
                case 3: {
                    thirdInt = SafeParcelReader.O〇o8ooOo〇(parcel, header);
                    continue;
                }
                case 4: {
                    firstLong = SafeParcelReader.O〇〇〇o(parcel, header);
                    continue;
                }
                case 5: {
                    secondLong = SafeParcelReader.O〇〇〇o(parcel, header);
                    continue;
                }
                case 6: {
                    firstString = SafeParcelReader.〇o0〇o0(parcel, header);
                    continue;
                }
                case 7: {
                    secondString = SafeParcelReader.〇o0〇o0(parcel, header);
                    continue;
                }
                case 8: {
                    fourthInt = SafeParcelReader.O〇o8ooOo〇(parcel, header);
                    continue;
                }
                case 9: {
                    lastInt = SafeParcelReader.O〇o8ooOo〇(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.〇oO00O(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.〇o〇0O〇0O(parcel, end);
        // The constructor order differs from the id order. Ids 8 and 9 come last, after the
        // strings from ids 6 and 7.
        return new CertificateInfo(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, lastInt);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new CertificateInfo[n];
    }
}
