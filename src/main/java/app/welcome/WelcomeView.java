/*
 * Callbacks the presenter drives: the permission step, the privacy dialog and theme refresh.
 */
package app.welcome;

import app.auth.ResultCallback;

public interface WelcomeView extends ResultCallback<WelcomePresenter> {

    void requestPermissions();

    void showPrivacyDialog();

    void refreshTheme();

}
