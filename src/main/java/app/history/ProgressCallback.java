package app.history;

import app.auth.LoginSession;

public interface ProgressCallback extends LoginSession {
    /**
     * Adds progress updates to the LoginSession methods.
     */
    void onProgress(int progress);
}
