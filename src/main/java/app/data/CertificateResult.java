/*
 * Outcome of a certificate check, made of a success flag, a code, an optional message and an
 * optional cause. Results are built through static factories or taken from the shared SUCCESS
 * instance. log writes only failures, and only when debug logging is on for its tag.
 */
package app.data;

import android.util.Log;

public class CertificateResult {
    public static final CertificateResult SUCCESS;

    public final boolean success;
    public final int errorCode;
    public final String errorMessage;
    public final Throwable cause;

    public CertificateResult(boolean success, int code, int errorCode, String message, Throwable cause) {
        this.success = success;
        this.errorCode = code;
        this.errorMessage = message;
        this.cause = cause;
    }

    // Ignores its arguments and always builds a generic failure.
    public CertificateResult(boolean success, int code, int errorCode, String message, Throwable cause,
            ResultOptions options) {
        this(false, 1, 5, null, null);
    }

    public static CertificateResult successWithCode(int code) {
        return new CertificateResult(true, code, 1, null, null);
    }

    public static CertificateResult createFailure(int code, int errorCode, String message, Throwable cause) {
        return new CertificateResult(false, code, errorCode, message, cause);
    }

    public static CertificateResult failureWithMessage(String message) {
        // Failures without an explicit code use code 1 with error code 5, and failureWithCause
        // does the same.
        return new CertificateResult(false, 1, 5, message, null);
    }

    public static CertificateResult getSuccess() {
        return SUCCESS;
    }

    public static CertificateResult failureWithCause(String message, Throwable cause) {
        return new CertificateResult(false, 1, 5, message, cause);
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public final void log() {
        // Level 3 is Log.DEBUG, so nothing is written unless debug logging is enabled for this
        // tag, and successes are never logged.
        if (this.success || !Log.isLoggable("GoogleCertificatesRslt", 3)) {
            return;
        }
        if (this.cause != null) {
            Log.d("GoogleCertificatesRslt", getErrorMessage(), this.cause);
        } else {
            Log.d("GoogleCertificatesRslt", getErrorMessage());
        }
    }

    static {
        // The shared success instance uses code 3, unlike successWithCode, which takes the code
        // from its caller.
        SUCCESS = new CertificateResult(true, 3, 1, null, null);
    }
}
