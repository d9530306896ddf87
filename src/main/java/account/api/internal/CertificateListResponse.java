/*
 * Carries a status code and a list of certificates, written as safe-parcel field 1 and typed-list
 * field 2. The list may start as null and is created on the first addCertificate call.
 */
package account.api.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CertificateListResponse extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<CertificateListResponse> CREATOR;
    public final int code;
    public List certificates;
    
    static {
        // Reading back from a parcel is handed to EventData.
        CREATOR = new EventData();
    }
    
    public CertificateListResponse(final int code, final List certificates) {
        this.code = code;
        this.certificates = certificates;
    }
    
    public final void addCertificate(final CertificateInfo certificateInfo) {
        // The constructor accepts a null list, so it is created here on first use.
        if (this.certificates == null) {
            this.certificates = new ArrayList();
        }
        this.certificates.add(certificateInfo);
    }
    
    public final int getCode() {
        return this.code;
    }
    
    public final List getCertificates() {
        return this.certificates;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        // With false, a null list leaves field 2 out entirely instead of writing a null marker.
        SafeParcelWriter.writeTypedList(parcel, 2, this.certificates, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
