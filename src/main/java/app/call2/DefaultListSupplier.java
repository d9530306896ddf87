/*
 * Chains two message requests so that the result of the first feeds the second, reporting a single
 * outcome to a ResultListener. checkPermission stores the app name and permission and starts the
 * first request. Its callback either stops with a failure or hands the returned data to the second
 * request, whose callback reports success or failure. Both requests are wired to their callbacks
 * once, in the constructor.
 */
package app.call2;

import android.text.TextUtils;

import app.message2.BaseMessage;
import app.message2.MessageCallback;
import app.util2.CryptoUtil;
import app.util2.ObjectEquals;
import protocol.JsonMessages;

/**
 * Runs a two-step check: requestSource fetches a value, then checkRequest sends it with the
 * permission. Failure codes passed to the listener are 0 for a refused open, 1 for authority fail,
 * 3 for no permission, 4 for any other error and 5 for result code 2.
 */
public class DefaultListSupplier {
    /**
     * Optional; every callback checks for null, so results are dropped silently when no listener
     * is set.
     */
    public ResultListener listener;
    public String permission;
    public String appName;
    public AuthRequestSource requestSource;
    public CheckRequest checkRequest;

    public interface ResultListener {
        void onFailure(int code, String message);
        void onSuccess();
    }

    public MessageCallback loginCallback = new MessageCallback() {
        @Override
        public void onResult(int code, String data) {
            if (code == 0) {
                // A successful first step whose data is exactly "no permission" ends the chain
                // with code 3 instead of going on.
                if (ObjectEquals.areEqual(data, "no permission")) {
                    if (listener != null) {
                        listener.onFailure(3, null);
                    }
                    return;
                }
                // The first step's data is stored on the second request before it is sent, because
                // its getTag reads that stored value.
                checkRequest.setPermission(data);
                checkRequest.request(permission);
                return;
            }
            if (code == 2) {
                if (listener != null) {
                    listener.onFailure(5, null);
                }
                return;
            }
            if (listener != null) {
                listener.onFailure(4, null);
            }
        }
    };

    public MessageCallback authCallback = new MessageCallback() {
        @Override
        public void onResult(int code, String data) {
            // With code 0, data other than "success" or "authority fail" is an open failure (0).
            if (listener != null) {
                if (code == 0) {
                    if (ObjectEquals.areEqual(data, "success")) listener.onSuccess();
                    else if (ObjectEquals.areEqual(data, "authority fail")) listener.onFailure(1, null);
                    else listener.onFailure(0, null);
                } else if (code == 2) {
                    listener.onFailure(5, null);
                } else {
                    listener.onFailure(4, null);
                }
            }
        }
    };

    public DefaultListSupplier() {
        requestSource = new AuthRequestSource();
        requestSource.setCallback(loginCallback);
        checkRequest = new CheckRequest();
        checkRequest.setCallback(authCallback);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 1 without any request when permission is null or empty, otherwise 0 once the first
     * request is sent; the real outcome arrives later through the listener. For example,
     * checkPermission("x", "") returns 1 and the listener is never called.
     */
    public int checkPermission(String appName, String permission) {
        this.appName = appName;
        this.permission = permission;
        if (TextUtils.isEmpty(permission)) {
            return 1;
        }
        requestSource.request(permission);
        return 0;
    }

    public class AuthRequestSource extends BaseMessage {
        @Override
        public String getTag() {
            return JsonMessages.buildRandomOlRequest();
        }

        @Override
        public String buildPayload(String message) {
            return JsonMessages.parseOlaResponse(message);
        }
    }

    public class CheckRequest extends BaseMessage {
        public String appName;
        /**
         * Despite the setter name, the value goes into a field named appName that shadows the
         * outer class's appName.
         */
        public void setPermission(String appName) {
            this.appName = appName;
        }

        @Override
        public String getTag() {
            // Combines the outer appName passed through CryptoUtil.decryptQuietly with the value
            // stored by setPermission, so checkPermission and setPermission must both have run
            // before this tag is built.
            return JsonMessages.buildEncryptedOl(CryptoUtil.decryptQuietly(DefaultListSupplier.this.appName), appName);
        }

        @Override
        public String buildPayload(String message) {
            return JsonMessages.parseOlaStatus(message);
        }
    }
}
