/*
 * Carries a name, a binder and two booleans across a binder call in the SafeParcelable layout.
 * Each value is written under a numbered field id inside an object header.
 */
package app.data;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A named binder with two flags; field ids 1-4 match BinderConfigCreator.
 */
public final class BinderConfig extends AbstractSafeParcelable {

    public static final Parcelable.Creator<BinderConfig> CREATOR = new BinderConfigCreator();

    public final String name;
    public final IBinder binder;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public BinderConfig(String name, IBinder binder, boolean firstFlag, boolean secondFlag) {
        this.name = name;
        this.binder = binder;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned position marks where the header's length goes; finishObjectHeader fills it
        // in afterwards so a reader can find the object's end.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null name or binder is left out entirely, and the reader keeps
        // its default for that id.
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        // The booleans are always written, even when false.
        SafeParcelWriter.writeBoolean(parcel, 3, firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 4, secondFlag);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
