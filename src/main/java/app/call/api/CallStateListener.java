package app.call.api;

import app.call.SipCall;

/**
 * Receives the SIP engine's events; every method does nothing unless overridden. The engine calls
 * onCall, onRegState, onMessage, onMediaReady, onCallState, onStateChanged() and onResult; each
 * of these passes the event on to the name some listeners override instead.
 */
public abstract class CallStateListener {

    /**
     * A new incoming call.
     */
    public void onCall(SipCall call) {
        onIncomingCall(call);
    }

    public void onIncomingCall(SipCall call) {
    }

    /**
     * Registration state: 101 registered, 102 failed or timed out, 103 refused (403/404),
     * 104 unregistered.
     */
    public void onRegState(int state) {
        onStateChanged(state);
    }

    public void onStateChanged(int state) {
    }

    /**
     * The body of a SIP MESSAGE received.
     */
    public void onMessage(String message) {
        onDispatchMessage(message);
    }

    public void onDispatchMessage(String message) {
    }

    /**
     * The current call's media is up.
     */
    public void onMediaReady() {
        onCallMediaState();
    }

    public void onCallMediaState() {
    }

    /**
     * Call state: 4 confirmed, 5 disconnected; sipCode is the last SIP status code.
     */
    public void onCallState(int state, int sipCode) {
    }

    /**
     * A buddy's presence changed.
     */
    public void onStateChanged() {
    }

    /**
     * A login error or the result of a message send (0 sent).
     */
    public void onResult(int status, String reason) {
        onError(status, reason);
    }

    public void onError(int code, String reason) {
    }
}
