/*
 * Parcelable result of a certificate check, carrying a success flag, a message and two integer
 * codes. It is written with safe-parcel field ids 1 to 4, which ResultCreator reads back. Both
 * codes pass through mapper lookups on the way in and again on the way out.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CertificateCheckResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CertificateCheckResult> CREATOR = new ResultCreator();

    public final boolean success;
    public final String message;
    public final int errorType;
    public final int category;

    public CertificateCheckResult(boolean success, String message, int errorType, int category) {
        this.success = success;
        this.message = message;
        // The fields hold the mapper's result minus one. getErrorType and getCategoryValue run the
        // stored value through findCode again rather than returning it directly.
        this.errorType = SixCodeMapper.findCode(errorType) - 1;
        this.category = ThreeCodeMapper.findCode(category) - 1;
    }

    public final int getCategoryValue() {
        return ThreeCodeMapper.findCode(this.category);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.success);
        SafeParcelWriter.writeString(parcel, 2, this.message, false);
        // The stored, already adjusted codes are written here, and ResultCreator feeds them back
        // into the constructor on read.
        SafeParcelWriter.writeInt(parcel, 3, this.errorType);
        SafeParcelWriter.writeInt(parcel, 4, this.category);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final int getErrorType() {
        return SixCodeMapper.findCode(this.errorType);
    }

}
