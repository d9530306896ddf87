package account.api.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A signing certificate held by a remote process: its owner's uid and the wrapped certificate.
 */
public interface CertData extends IInterface {

    int getUid() throws RemoteException;

    IObjectWrapper getCertificate() throws RemoteException;
}
