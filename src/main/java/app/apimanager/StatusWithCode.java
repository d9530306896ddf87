/*
 * Pairs a required result status with an int code. The constructor rejects a null status through
 * Preconditions.checkNotNull.
 */
package app.apimanager;

import com.google.android.gms.common.internal.Preconditions;
import app.data.IntentResult;

public final class StatusWithCode {
    public final IntentResult status;
    /**
     * The code is not validated, so any int is accepted.
     */
    public final int code;

    public StatusWithCode(IntentResult status, int code) {
        Preconditions.checkNotNull(status);
        this.status = status;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final IntentResult getStatus() {
        return this.status;
    }
}
