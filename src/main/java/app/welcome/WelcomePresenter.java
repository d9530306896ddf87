package app.welcome;

import app.auth.LoginSession;

public interface WelcomePresenter extends LoginSession {
    void saveTerms();

    void setReadTerms(boolean readTerms);

    boolean isFirstEnter();

    /**
     * The fragment passes 1-based brand numbers, list position plus one.
     */
    void onBrandSelected(int brand);

    /**
     * The setup step, disconnect(): must run before onBrandSelected.
     */
    default void start() {
        disconnect();
    }

}
