/*
 * Contract for the call-detail presenter; its defaults map the LoginSession callbacks so that
 * disconnect, start and regState run initialize and connect runs reload.
 */
package app.history;

import com.welvorix.digides.schneider.bean.HistoryBean;

import app.auth.LoginSession;

public interface CallInfoPresenter extends LoginSession {
    void loadHistory(HistoryBean bean);

    void save();

    void share();

    /**
     * Sets the presenter up; must run before loadHistory.
     */
    void initialize();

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

    default void regState() {
        initialize();
    }
}
