/*
 * Lifecycle contract for a login session, with no implementation here.
 */
package app.auth;

public interface LoginSession {
    void destroy();
    void connect();
    void disconnect();
}
