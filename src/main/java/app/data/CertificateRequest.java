package app.data;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelWriter;
import parcelable.SafeParcelableBase;
import wrapper.BinderWrapper;
import wrapper.WrapperUtils;

/**
 * The context field travels as a binder, not by value.
 */
public final class CertificateRequest extends SafeParcelableBase {

    public static final Parcelable.Creator<CertificateRequest> CREATOR = new CertificateRequestCreator();

    public final String packageName;
    public final boolean allowTestKeys;
    public final boolean allowUnknownSources;
    public final Context context;
    public final boolean allowDebugBuilds;
    public final boolean checkNonProd;

    public CertificateRequest(String packageName, boolean allowTestKeys, boolean allowUnknownSources, IBinder iBinder,
            boolean allowDebugBuilds, boolean checkNonProd) {
        this.packageName = packageName;
        this.allowTestKeys = allowTestKeys;
        this.allowUnknownSources = allowUnknownSources;
        // The context crosses processes as a binder wrapper and is unwrapped here.
        this.context = (Context) WrapperUtils.unwrap(BinderWrapper.Stub.asInterface(iBinder));
        this.allowDebugBuilds = allowDebugBuilds;
        this.checkNonProd = checkNonProd;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1–6 must match CertificateRequestCreator, or existing parcels stop reading
        // correctly.
        int headerPosition = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.packageName, false);
        ParcelWriter.writeBoolean(parcel, 2, this.allowTestKeys);
        ParcelWriter.writeBoolean(parcel, 3, this.allowUnknownSources);
        // The context is wrapped again so it can travel as a binder.
        ParcelWriter.writeBinder(parcel, 4, (IBinder) WrapperUtils.wrap(this.context), false);
        ParcelWriter.writeBoolean(parcel, 5, this.allowDebugBuilds);
        ParcelWriter.writeBoolean(parcel, 6, this.checkNonProd);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
}
