/*
 * Base for an API call that holds a fixed status code. Subclasses run it against a client, record
 * failures as a Status or an exception, and receive result notifications.
 */
package app.apimanager;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiMethodCall {

    public final int statusCode;

    public ApiMethodCall(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Wraps a remote failure as status code 19, with the message "ClassName: localized message",
     * for example "DeadObjectException: ..." (the message part may read "null").
     */
    public static Status exceptionToStatus(RemoteException e) {
        String s = e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
        return new Status(19, s);
    }

    public abstract void setFailedResult(Status status);

    public abstract void execute(ApiClientImpl clientImpl) throws DeadObjectException;

    public abstract void fail(Exception exception);

    public abstract void notifyResult(DelayedRunnable delayedRunnable, boolean error);
}
