/*
 * Reads the account through the remote accessor: getAccount sends transaction 2 with the request
 * from createRequest and parses the reply.
 */
package account.api.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.RemoteProxy;

/**
 * Client side of AccountAccessor: transaction 2 returns the account, preceded by 1 (0 for none).
 */
public final class AccountAccessorProxy extends RemoteProxy implements AccountAccessor {

    public AccountAccessorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public Account getAccount() throws RemoteException {
        Parcel reply = transact(2, createRequest());
        // The Account is built from the reply before recycle, so it no longer depends on the
        // parcel; a leading 0 gives null without reading further.
        Account account = reply.readInt() != 0 ? Account.CREATOR.createFromParcel(reply) : null;
        reply.recycle();
        return account;
    }
}
