/*
 * Deferred request that, when executed, starts the stored intent for a result through an
 * ActivityHost.
 */
package account.api.internal;

import android.content.Intent;

import app.apimanager.ActivityHost;

public final class FixedCodeActivityStart extends BaseRequest {
    public final Intent intent;
    public final ActivityHost sender;

    public FixedCodeActivityStart(Intent intent, ActivityHost sender, int requestCode) {
        this.intent = intent;
        this.sender = sender;
    }

    @Override
    public final void execute() {
        Intent intent = this.intent;
        // A null intent is skipped. Otherwise the request code is always 2, whatever value was
        // given to the constructor.
        if (intent != null) {
            this.sender.startActivityForResult(intent, 2);
        }
    }
}
