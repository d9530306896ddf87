package app.call2;

import org.pjsip.pjsua2.VideoWindow;

import app.auth.ResultCallback;

/**
 * Screen contract for a video call. It also receives results through the inherited ResultCallback.
 */
public interface VideoCallScreen extends ResultCallback {
    void hideVideo();

    void onCallConnected();

    void onCallEnded();

    void setAudioVideo(boolean audio, boolean video);

    void setCallState(int callState);

    void setCameraEnabled(boolean enabled);

    void setHoldState(boolean onHold);

    void setMuted(boolean muted);

    void setSpeakerOn(boolean speakerOn);

    void setVideoWindow(VideoWindow videoWindow);

    void showCallScreen();

    void showStatusCode(int statusCode);

    void startRinging();
}
