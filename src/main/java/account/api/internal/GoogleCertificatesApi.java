package account.api.internal;

import android.os.IInterface;

/**
 * The remote certificate checker (descriptor com.google.android.gms.common.internal.IGoogleCertificatesApi).
 */
public interface GoogleCertificatesApi extends IInterface {
}
