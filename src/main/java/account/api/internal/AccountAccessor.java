/*
 * Declares a binder interface with one call that returns an Account. Its Stub base turns an
 * IBinder into an AccountAccessor: a same-process implementation is reused directly, and any other
 * binder is wrapped in AccountAccessorProxy.
 */
package account.api.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.ipc.RemoteStub;

public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    abstract class Stub extends RemoteStub implements AccountAccessor {
        protected Stub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        /**
         * A null binder gives null. The descriptor string passed to the Stub constructor is the
         * same key that queryLocalInterface matches against.
         */
        public static AccountAccessor asInterface(IBinder remote) {
            if (remote == null) {
                return null;
            }
            IInterface queryLocalInterface = remote.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (queryLocalInterface instanceof AccountAccessor) {
                return (AccountAccessor) queryLocalInterface;
            }
            return new AccountAccessorProxy(remote);
        }
    }
}
