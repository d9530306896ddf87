/*
 * Callbacks a presenter uses to drive the server settings screen: filling fields, toggling
 * progress, showing results and the server address.
 */
package app.serverlogin;

import app.auth.ResultCallback;

public interface ServerSettingsView extends ResultCallback<Object> {
    void fillFields(String serverAddress, String userName, String password, String doorKey);

    void hideProgress();

    void showProgress();

    void showResult(String errorStatus, boolean success);

    void showServerAddress(String address);
}
