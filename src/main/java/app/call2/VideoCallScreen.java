/*
 * Declares the call screen's view methods and maps a second set of presenter-facing names onto
 * them through default methods. Each default forwards its arguments to one abstract method: for
 * example, setCallState passes the status to setSpeakerOnOff and startRinging shows the loading
 * view. Implementations therefore supply only the abstract set. The interface also extends
 * ResultCallback, whose onResult receives the presenter object.
 */
package app.call2;

import org.pjsip.pjsua2.VideoWindow;

import app.auth.ResultCallback;

public interface VideoCallScreen extends ResultCallback {
    void hideVideo();

    void onCallConnected();

    void onCallEnded();

    void showAcceptView(boolean preview, boolean hasAcceptedCall);

    void setSpeakerOnOff(int callStatus);

    void setCameraEnabled(boolean enabled);

    void showPasswordView(boolean showError);

    void setMuted(boolean muted);

    void setSpeakerOn(boolean speakerOn);

    void setVideoWindow(VideoWindow videoWindow);

    void showCallScreen();

    void showStatusCode(int statusCode);

    void showLoadingView();

    /**
     * The names the presenter calls.
     */
    default void setPresenter(Object presenter) {
        onResult(presenter);
    }

    default void setPresenter() {
        onCallConnected();
    }

    default void setAudioVideo(boolean preview, boolean hasAcceptedCall) {
        showAcceptView(preview, hasAcceptedCall);
    }

    default void setCallState(int callStatus) {
        setSpeakerOnOff(callStatus);
    }

    default void setHoldState(boolean showError) {
        showPasswordView(showError);
    }

    default void startRinging() {
        showLoadingView();
    }

    default void setNoVideoHint(boolean show) {
        setCameraEnabled(show);
    }
}
