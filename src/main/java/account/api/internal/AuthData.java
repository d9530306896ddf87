/*
 * Carries the sign-in service's answer across a Parcel in the safe-parcel layout: the version, the
 * binder of the account accessor and the outcome as an IntentResult. The creator reads the ids 1
 * to 3 that writeToParcel writes. The binder is kept as a raw IBinder, not wrapped in an
 * interface.
 */
package account.api.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.data.IntentResult;

/**
 * The sign-in service's answer to an AccountInfo: field 1 the version, 2 the binder of the account
 * accessor, 3 the outcome.
 */
public final class AuthData extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AuthData> CREATOR = new Parcelable.Creator<AuthData>() {
        @Override
        public AuthData createFromParcel(Parcel parcel) {
            // The returned end position bounds the loop, so only this object's fields are read.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            IBinder accountAccessor = null;
            IntentResult result = null;
            // Missing fields leave version 0 and a null binder and result; a repeated id
            // overwrites the earlier value.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        version = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        accountAccessor = SafeParcelReader.readIBinder(parcel, header);
                        break;
                    case 3:
                        result = SafeParcelReader.createParcelable(parcel, header, IntentResult.CREATOR);
                        break;
                    default:
                        // Unknown ids are skipped by their recorded length, so extra fields from a
                        // writer do not stop the read.
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if reading overshot the end that the header gave.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AuthData(version, accountAccessor, result);
        }

        @Override
        public AuthData[] newArray(int size) {
            return new AuthData[size];
        }
    };

    public final int version;
    public final IBinder accountAccessor;
    public final IntentResult result;

    public AuthData(int version, IBinder accountAccessor, IntentResult result) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The header opened here is closed by finishObjectHeader, which writes the total size; a
        // field written outside the pair would not belong to the object.
        int begin = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, version);
        // With false, a null binder or result is not written at all, so the reader finds the field
        // missing and keeps null.
        SafeParcelWriter.writeIBinder(out, 2, accountAccessor, false);
        SafeParcelWriter.writeParcelable(out, 3, result, flags, false);
        SafeParcelWriter.finishObjectHeader(out, begin);
    }
}
