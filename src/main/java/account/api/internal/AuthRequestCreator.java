/*
 * Serializes and rebuilds DebugFlags objects in the SafeParcel format. writeRequest writes field
 * ids 1 to 8 and 10 to 15 inside one object header. createFromParcel walks the same ids back into
 * constructor arguments, so the two methods must agree both on ids and on the argument order of
 * the DebugFlags constructor. Any field the reader does not find keeps a default: zero, false,
 * null, an empty Bundle, or the default scope and feature arrays of DebugFlags.
 */
package account.api.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthRequestCreator implements Parcelable.Creator {
    /**
     * Each nullable write passes false, so a null string, binder, array, bundle or account is left
     * out entirely rather than written as a null marker. The reader then keeps its default for
     * that field.
     */
    public static void writeRequest(DebugFlags debugFlags, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, debugFlags.versionCode);
        SafeParcelWriter.writeInt(dest, 2, debugFlags.mode);
        SafeParcelWriter.writeInt(dest, 3, debugFlags.options);
        SafeParcelWriter.writeString(dest, 4, debugFlags.name, false);
        SafeParcelWriter.writeIBinder(dest, 5, debugFlags.binder, false);
        SafeParcelWriter.writeTypedArray(dest, 6, debugFlags.scopes, flags, false);
        SafeParcelWriter.writeBundle(dest, 7, debugFlags.extras, false);
        SafeParcelWriter.writeParcelable(dest, 8, debugFlags.account, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 10, debugFlags.features, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 11, debugFlags.extraFeatures, flags, false);
        SafeParcelWriter.writeBoolean(dest, 12, debugFlags.enabled);
        SafeParcelWriter.writeInt(dest, 13, debugFlags.level);
        SafeParcelWriter.writeBoolean(dest, 14, debugFlags.verbose);
        // The tag comes from getTag() rather than from a field, so whatever that method computes
        // is what the reader later stores.
        SafeParcelWriter.writeString(dest, 15, debugFlags.getTag(), false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Scope[] DEFAULT_SCOPES = DebugFlags.DEFAULT_SCOPES;
        Bundle bundle = new Bundle();
        // The two feature locals start out as the same default array, so an absent field 10 or 11
        // leaves that shared default in place.
        Feature[] DEFAULT_FEATURES = DebugFlags.DEFAULT_FEATURES;
        Feature[] featureArr2 = DEFAULT_FEATURES;
        Account account = null;
        IBinder iBinder = null;
        boolean z = false;
        boolean z2 = false;
        String str2 = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // Fields are read in whatever order they appear until the header's end offset. A repeated
        // id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    DEFAULT_SCOPES = (Scope[]) SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 9:
                // Id 9 is never written by writeRequest. Here it is skipped like any unknown id,
                // so unexpected fields are passed over instead of failing the read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 10:
                    // Field 10 goes into featureArr2, which is passed ninth to the constructor.
                    // Field 11 goes into the local named DEFAULT_FEATURES, which is passed tenth.
                    featureArr2 = (Feature[]) SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    DEFAULT_FEATURES = (Feature[]) SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 12:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
            }
        }
        // Throws if the loop stopped anywhere other than exactly at the end offset, which catches
        // a header length that disagrees with the fields.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DebugFlags(i2, i3, i4, str2, iBinder, DEFAULT_SCOPES, bundle, account, featureArr2, DEFAULT_FEATURES, z, i, z2, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new DebugFlags[i];
    }
}
