/*
 * Parcelable request that names a package, four boolean options and an Android Context. The
 * Context travels as a binder: the constructor unwraps it from an IBinder with ObjectWrapper, and
 * writeToParcel wraps it back. The field ids 1 to 6 match the numbering that
 * CertificateRequestCreator reads.
 */
package app.data;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class CertificateRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CertificateRequest> CREATOR = new CertificateRequestCreator();

    public final String packageName;
    public final boolean allowTestKeys;
    public final boolean allowUnknownSources;
    /**
     * This field is filled by casting the unwrapped binder object, so a binder that wraps anything
     * other than a Context makes the constructor throw ClassCastException.
     */
    public final Context context;
    public final boolean allowDebugBuilds;
    public final boolean checkNonProd;

    public CertificateRequest(String packageName, boolean allowTestKeys, boolean allowUnknownSources, IBinder iBinder,
            boolean allowDebugBuilds, boolean checkNonProd) {
        this.packageName = packageName;
        this.allowTestKeys = allowTestKeys;
        this.allowUnknownSources = allowUnknownSources;
        this.context = (Context) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(iBinder));
        this.allowDebugBuilds = allowDebugBuilds;
        this.checkNonProd = checkNonProd;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.packageName, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.allowTestKeys);
        SafeParcelWriter.writeBoolean(parcel, 3, this.allowUnknownSources);
        // These field ids must match the cases in CertificateRequestCreator. Changing one side
        // without the other sends the value into the wrong field or into the skip branch on read.
        SafeParcelWriter.writeIBinder(parcel, 4, ObjectWrapper.wrap(this.context).asBinder(), false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.allowDebugBuilds);
        SafeParcelWriter.writeBoolean(parcel, 6, this.checkNonProd);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
