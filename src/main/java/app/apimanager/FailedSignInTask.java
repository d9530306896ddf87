package app.apimanager;

import app.data.IntentResult;

/**
 * Runs on the manager's handler: a sign-in failed, so the client it was for fails with the result.
 */
public final class FailedSignInTask implements Runnable {

    public final ClientSignInHandler handler;
    public final IntentResult result;

    public FailedSignInTask(ClientSignInHandler handler, IntentResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        handler.onError(result);
    }
}
