/*
 * Writes one logged API call into a Parcel in the safe-parcel layout. Reading is left to
 * CertificateInfoCreator, which must use the same ids and the same types. Every field is final and
 * is set once by the constructor.
 */
package account.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One logged API call: method key, result, connection result, start and end times, method name,
 * caller, service id and latency. Field ids 1-9 match CertificateInfoCreator (latency -1 unset).
 */
public final class CertificateInfo extends AbstractSafeParcelable {

    /**
     * The Parcelable convention looks for a public static field named CREATOR on this class, so
     * the field stays here while the reading code lives in its own class.
     */
    public static final Parcelable.Creator<CertificateInfo> CREATOR = new CertificateInfoCreator();

    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionResultStatusCode;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String callingModule;
    public final String callingEntryPoint;
    public final int serviceId;
    public final int latencyMillis;

    public CertificateInfo(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
            long endTimeMillis, String callingModule, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModule = callingModule;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The size slot reserved here is filled in by finishObjectHeader, so every field write
        // must come between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, methodKey);
        SafeParcelWriter.writeInt(dest, 2, resultStatusCode);
        SafeParcelWriter.writeInt(dest, 3, connectionResultStatusCode);
        // Start and end are written as longs (ids 4 and 5) and every other number as an int, so
        // the reader must read each id with the matching width.
        SafeParcelWriter.writeLong(dest, 4, startTimeMillis);
        SafeParcelWriter.writeLong(dest, 5, endTimeMillis);
        // With false, a null module or entry point is omitted, and the reader keeps its default
        // for that id.
        SafeParcelWriter.writeString(dest, 6, callingModule, false);
        SafeParcelWriter.writeString(dest, 7, callingEntryPoint, false);
        SafeParcelWriter.writeInt(dest, 8, serviceId);
        // Written even when unset, as -1.
        SafeParcelWriter.writeInt(dest, 9, latencyMillis);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
