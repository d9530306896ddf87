/*
 * Defines the contract a call screen implements: reporting call, login and network state,
 * receiving the preview surface and remote video window, and triggering call actions such as
 * accept, hang up, hold, volume, light and video quality.
 */
package app.call2;

import android.view.SurfaceView;

import app.auth.LoginSession;
import app.call.SipCall;
import org.pjsip.pjsua2.VideoWindowHandle;

public interface CallView extends LoginSession {

    void setCallState(final int callState);

    void clearCallUi();

    boolean isLoginConfigured();

    boolean isNetworkAvailable();

    void setPreviewSurface(SurfaceView preview);

    void setVideoWindow(VideoWindowHandle videoWindowHandle);

    boolean isCallInProgress();

    void setCallOnHold(final boolean isOnHold);

    void callAction();

    void hangUp();

    SipCall getCallInfo();

    void refreshLoginState();

    void switchLight();

    void setVolume(final int val);

    boolean isConnected();

    void acceptCall();

    void setVideoQuality(int percent);
}
