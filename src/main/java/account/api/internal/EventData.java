/*
 * Parcelable.Creator that decodes a CertificateListResponse from the SafeParcel format. The object
 * header gives the end offset, and field headers are then read until that offset. Field 1 becomes
 * the code, field 2 the certificate list, and any other id is skipped.
 */
package account.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Reads a CertificateListResponse: 1 the code, 2 the list of CertificateInfo.
 */
public final class EventData implements Parcelable.Creator<CertificateListResponse> {

    @Override
    public CertificateListResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        List<CertificateInfo> certificates = null;
        // Missing fields keep their defaults, code 0 and a null list. Unknown ids are skipped, so
        // extra fields from a writer that knows more do not break reading.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    certificates = SafeParcelReader.createTypedList(parcel, header, CertificateInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the end offset, which means a field's length
        // disagreed with its header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CertificateListResponse(code, certificates);
    }

    @Override
    public CertificateListResponse[] newArray(int size) {
        return new CertificateListResponse[size];
    }
}
