/*
 * Extends LoginSession with a connect call taking server, user name, password and door key.
 */
package app.serverlogin;

import app.auth.LoginSession;

public interface ServerConnector extends LoginSession {
    void connect(String server, String userName, String password, String doorKey);
}
