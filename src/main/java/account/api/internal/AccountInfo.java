/*
 * Carries the version, account and session id of an account lookup across a Parcel in the
 * safe-parcel layout, where each field has an id and a length, so the reader can take the fields
 * in any order. The creator and writeToParcel must agree on ids 1 to 3 and on their types.
 */
package account.api.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Asks the sign-in service to resolve an account: field 1 the version, 2 the account, 3 the
 * session id.
 */
public final class AccountInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel parcel) {
            // validateObjectHeader gives the end position of this object; the loop reads fields
            // until it reaches that position, so data after the object is left alone.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            Account account = null;
            int sessionId = 0;
            // Fields absent from the parcel keep the defaults above: version 0, no account,
            // session id 0. A repeated id keeps its last value.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        version = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        break;
                    case 3:
                        sessionId = SafeParcelReader.readInt(parcel, header);
                        break;
                    default:
                        // Ids this reader does not know are skipped by their length, so a writer
                        // with more fields still parses.
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws when the reads ran past the end that the header gave.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AccountInfo(version, account, sessionId);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    public final int version;
    public final Account account;
    public final int sessionId;

    public AccountInfo(int version, Account account, int sessionId) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves the size slot that finishObjectHeader fills in afterwards, so
        // every field write must sit between the two calls.
        int begin = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, version);
        // With false, a null account is left out entirely, and the reader then keeps its null
        // default.
        SafeParcelWriter.writeParcelable(out, 2, account, flags, false);
        SafeParcelWriter.writeInt(out, 3, sessionId);
        SafeParcelWriter.finishObjectHeader(out, begin);
    }
}
