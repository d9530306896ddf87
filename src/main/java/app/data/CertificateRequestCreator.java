/*
 * Rebuilds a CertificateRequest from a safe-parcel Parcel. It reads the object header to find
 * where the object ends, then reads one field at a time up to that position, choosing the target
 * by field id. It finally passes the collected values to the CertificateRequest constructor, which
 * turns the binder back into a Context.
 */
package app.data;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CertificateRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: null for the name and the binder,
        // and false for every flag.
        String packageName = null;
        IBinder iBinder = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean allowTestKeys = false;
        boolean allowUnknownSources = false;
        boolean allowDebugBuilds = false;
        boolean checkNonProd = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    allowTestKeys = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    allowUnknownSources = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    allowDebugBuilds = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    checkNonProd = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unrecognised ids are skipped by their encoded size, so a parcel carrying
                    // extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms the loop stopped exactly at the object's end; safe-parcel reports an error
        // otherwise.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CertificateRequest(packageName, allowTestKeys, allowUnknownSources, iBinder, allowDebugBuilds,
                checkNonProd);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CertificateRequest[size];
    }

}
