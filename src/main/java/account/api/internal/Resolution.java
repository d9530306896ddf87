/*
 * Parcelable value holding five telemetry settings. It is written in SafeParcel form under field
 * ids 1 through 5 and read back by CertDataCreator through CREATOR.
 */
package account.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Which telemetry a client sends and how it batches it; field ids 1-5 match CertDataCreator.
 */
public final class Resolution extends AbstractSafeParcelable {

    public static final Parcelable.Creator<Resolution> CREATOR = new CertDataCreator();

    public final int version;
    public final boolean invocationsEnabled;
    public final boolean timingEnabled;
    public final int batchPeriod;
    public final int maxBatchSize;

    public Resolution(int version, boolean invocationsEnabled, boolean timingEnabled, int batchPeriod, int maxBatchSize) {
        this.version = version;
        this.invocationsEnabled = invocationsEnabled;
        this.timingEnabled = timingEnabled;
        this.batchPeriod = batchPeriod;
        this.maxBatchSize = maxBatchSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves the object's length slot and returns its position.
        // finishObjectHeader fills in the length once the fields are written, so every field write
        // must fall between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        // Changing an id here breaks reading unless CertDataCreator changes with it.
        SafeParcelWriter.writeInt(dest, 1, version);
        SafeParcelWriter.writeBoolean(dest, 2, invocationsEnabled);
        SafeParcelWriter.writeBoolean(dest, 3, timingEnabled);
        SafeParcelWriter.writeInt(dest, 4, batchPeriod);
        SafeParcelWriter.writeInt(dest, 5, maxBatchSize);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
