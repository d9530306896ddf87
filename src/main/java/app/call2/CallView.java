package app.call2;

import android.view.SurfaceView;

import app.auth.LoginSession;
import app.call.SipCall;
import org.pjsip.pjsua2.VideoWindowHandle;

/**
 * View side of a call: call state, mute, volume, camera, preview and remote video surfaces, on top
 * of LoginSession.
 */
public interface CallView extends LoginSession {

    void setCallState(final int callState);

    void clearCallUi();

    boolean isOnHold();

    boolean isCameraOn();

    void setPreviewSurface(SurfaceView preview);

    void setVideoWindow(VideoWindowHandle videoWindowHandle);

    boolean isMuted();

    void setMuted(final boolean isMuted);

    void showControls();

    void switchCamera();

    SipCall getCallInfo();

    void toggleMenu();

    void endCall();

    void setVolume(final int val);

    boolean isConnected();

    void acceptCall();

    void setVideoQuality(int percent);

    /**
     * The names the call screen calls.
     */
    default void start() {
        connect();
    }

    default void resume() {
        toggleMenu();
    }

    default boolean isOnHold2() {
        return isMuted();
    }

    default boolean isMuted2() {
        return isCameraOn();
    }

    default void endCall2() {
        switchCamera();
    }

    default void dial() {
        showControls();
    }
}
