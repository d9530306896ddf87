/*
 * Parcelable result of an authorization call. It holds an optional Resolution, success and pending
 * flags, an error code, and two int arrays of granted and denied ids. writeToParcel writes these
 * as fields 1 to 6, and the CREATOR, an AuthResponseCreator, rebuilds instances.
 */
package account.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AuthResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthResponse> CREATOR = new AuthResponseCreator();
    public final Resolution resolution;
    public final boolean isSuccess;
    public final boolean isPending;
    public final int[] grantedIds;
    public final int errorCode;
    public final int[] deniedIds;

    public AuthResponse(Resolution resolution, boolean isSuccess, boolean isPending, int[] grantedIds, int errorCode, int[] deniedIds) {
        this.resolution = resolution;
        this.isSuccess = isSuccess;
        this.isPending = isPending;
        this.grantedIds = grantedIds;
        this.errorCode = errorCode;
        this.deniedIds = deniedIds;
    }

    public boolean isPending() {
        return this.isPending;
    }

    public int[] getDeniedIds() {
        return this.deniedIds;
    }

    public final Resolution getResolution() {
        return this.resolution;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, getResolution(), flags, false);
        SafeParcelWriter.writeBoolean(dest, 2, isSuccess());
        SafeParcelWriter.writeBoolean(dest, 3, isPending());
        SafeParcelWriter.writeIntArray(dest, 4, getGrantedIds(), false);
        SafeParcelWriter.writeInt(dest, 5, getErrorCode());
        SafeParcelWriter.writeIntArray(dest, 6, getDeniedIds(), false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public int[] getGrantedIds() {
        return this.grantedIds;
    }

    public boolean isSuccess() {
        return this.isSuccess;
    }
}
