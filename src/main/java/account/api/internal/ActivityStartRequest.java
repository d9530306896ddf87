/*
 * Deferred request that, when executed, starts the stored intent from the stored activity for a
 * result, using the stored request code.
 */
package account.api.internal;

import android.app.Activity;
import android.content.Intent;

public final class ActivityStartRequest extends BaseRequest {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityStartRequest(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void execute() {
        Intent intent = this.intent;
        // A null intent makes execute a no-op, so neither the activity nor the request code is
        // touched.
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
