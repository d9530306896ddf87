package app.history;

import app.auth.LoginSession;

public interface ProgressCallback extends LoginSession {
    /**
     * Adds progress updates to the LoginSession methods.
     */
    void onProgress(int progress);

    /**
     * Sets the presenter up; must run before reload, onProgress or destroy.
     */
    void initialize();

    /**
     * Loads the first page again.
     */
    void reload();

    @Override
    default void disconnect() {
        initialize();
    }

    @Override
    default void connect() {
        reload();
    }

    default void start() {
        initialize();
    }

    default void refresh() {
        reload();
    }

    default void loadMore(int lastId) {
        onProgress(lastId);
    }
}
