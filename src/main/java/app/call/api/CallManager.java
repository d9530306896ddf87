package app.call.api;

import android.os.Handler;

import org.pjsip.pjsua2.VideoWindowHandle;

import app.call.SipCall;

/**
 * The app's access to the SIP engine (CallManagerImpl). The default methods are the names callers
 * use for the same operations.
 */
public interface CallManager {

    void addListener(CallStateListener listener);

    void removeListener(CallStateListener listener);

    /**
     * Unregisters; true also deletes the account.
     */
    void setMuted(boolean unregister);

    /**
     * Restarts the transports after a network change.
     */
    void reconnect();

    Handler getMainHandler();

    /**
     * Sends a JSON request as SIP MESSAGE to the remote user (null: the last caller).
     */
    void setCredentials(String json, String remoteUser);

    /**
     * The registration state (101 registered).
     */
    int getCallStatus();

    /**
     * Reads the current call's video stream statistics.
     */
    void startPreview();

    SipCall makeCall(String number, String server);

    /**
     * Hangs up all calls.
     */
    void stopVideo();

    /**
     * Registers again.
     */
    void hangUp();

    /**
     * Answers the current call.
     */
    void initialize();

    /**
     * Video packets received, as read by startPreview.
     */
    long getDuration();

    void setVideoWindow(VideoWindowHandle handle);

    void setVolume(int volume);

    /**
     * The current call's state (0 idle, 4 confirmed, 5 disconnected, 6 incoming).
     */
    int getMediaState();

    SipCall getCurrentCall();

    /**
     * Re-INVITEs the current call.
     */
    void refreshVideo();

    /**
     * Logs in: LAN (true) or WAN account; user, password and server as stored (encrypted).
     */
    void configure(String user, String password, String server, boolean isLan);

    default void addCallStateListener(CallStateListener listener) {
        addListener(listener);
    }

    default void removeCallStateListener(CallStateListener listener) {
        removeListener(listener);
    }

    default void login(String user, String password, String server, boolean isLan) {
        configure(user, password, server, isLan);
    }

    default void logout(boolean deleteAccount) {
        setMuted(deleteAccount);
    }

    default void setLoggingOut(boolean deleteAccount) {
        setMuted(deleteAccount);
    }

    default void setLogoutPending(boolean deleteAccount) {
        setMuted(deleteAccount);
    }

    default void resumeConnection() {
        hangUp();
    }

    default int getState() {
        return getCallStatus();
    }

    default int currentState() {
        return getCallStatus();
    }

    default int getLoginState() {
        return getCallStatus();
    }

    default int getCallState() {
        return getMediaState();
    }

    default SipCall getCallInfo() {
        return getCurrentCall();
    }

    default void hangup() {
        stopVideo();
    }

    default void cancelCall() {
        initialize();
    }

    default void sendMessage(String json, String remoteUser) {
        setCredentials(json, remoteUser);
    }

    default void send(String json, String remoteUser) {
        setCredentials(json, remoteUser);
    }

    default void refreshVideoStats() {
        startPreview();
    }

    default long getReceivedBytes() {
        return getDuration();
    }
}
