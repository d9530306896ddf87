/*
 * Turns a Status into an exception: a ResolvableApiException when the status carries a resolution,
 * otherwise a plain ApiException.
 */
package account.api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public abstract class StatusExceptionFactory {
    public static ApiException fromStatus(Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
