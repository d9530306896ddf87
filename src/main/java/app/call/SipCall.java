/*
 * Wraps a pjsua2 Call and turns its native callbacks into app-level events for a single observer.
 * onCallState maps only the confirmed and disconnected invite states, to 4 and 5, and drops every
 * other state. onCallMediaState connects active audio to the sound device both ways, remembers an
 * incoming video window, then signals that media is ready. release detaches the observer and posts
 * deletion of the native call to a handler, so the object outlives the callback that is running.
 */
package app.call;

import android.os.Handler;

import org.pjsip.pjsua2.AudDevManager;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallMediaInfoVector;
import org.pjsip.pjsua2.OnCallMediaStateParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.VideoWindow;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsua_call_media_status;

import app.util2.DeviceUtil;
import app.util2.LogUtil;

/**
 * One SIP call (also called CallSession in PjSipCore). Reports its state to one CallObserver:
 * 4 when the call is confirmed, 5 when it is disconnected, with the last SIP status code.
 */
public class SipCall extends Call {

    public enum CallType {
        MAIN_CALL, CALL_BACK
    }

    public interface CallObserver {
        void onMediaReady();

        void onStateChanged(int state, int lastStatusCode);
    }

    public final CallType callType;
    /**
     * Checked for null before each report. release clears it, so callbacks that arrive before the
     * posted delete reach nobody.
     */
    public CallObserver observer;
    public AudioMedia audioMedia;
    public VideoWindow videoWindow;

    public SipCall(SipAccount account, int callId, CallType callType) {
        super(account, callId);
        this.callType = callType;
    }

    public CallType getCallType() {
        return callType;
    }

    public void setObserver(CallObserver observer) {
        this.observer = observer;
    }

    /**
     * Null until the call's audio is up.
     */
    public AudioMedia getAudioMedia() {
        return audioMedia;
    }

    public VideoWindow getVideoWindow() {
        return videoWindow;
    }

    /**
     * Stops reporting to the observer; the native call is deleted on the given (sip) thread, never
     * inside the callback that asks.
     */
    public void release(Handler handler) {
        observer = null;
        // Posting defers delete until the current message finishes, so a release made from inside
        // onCallState or onCallMediaState does not free the object the native layer is still
        // calling into.
        handler.post(this::delete);
    }

    @Override
    public void onCallState(OnCallStateParam prm) {
        int state;
        int lastStatusCode;
        // If getInfo throws, the event is dropped and the observer is not told.
        try {
            CallInfo info = getInfo();
            state = info.getState();
            lastStatusCode = info.getLastStatusCode();
        } catch (Exception e) {
            return;
        }
        // The message is built only when the tablet override flag is set; otherwise an empty
        // string is logged.
        LogUtil.debug("SipCall", DeviceUtil.isTabletOverrideEnabled() ? "onCallState " + state + " code " + lastStatusCode : "");
        int appState;
        if (state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
            appState = 4;
        } else if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            appState = 5;
            // On disconnect the cached media handles are cleared, so getAudioMedia and
            // getVideoWindow return null once the call has ended.
            audioMedia = null;
            videoWindow = null;
        } else {
            // Every other invite state returns here without reaching the observer, for example
            // calling, early or connecting.
            return;
        }
        if (observer != null) {
            observer.onStateChanged(appState, lastStatusCode);
        }
    }

    /**
     * Bridges the call's audio to the sound device both ways and keeps the incoming video window.
     */
    @Override
    public void onCallMediaState(OnCallMediaStateParam prm) {
        try {
            CallMediaInfoVector media = getInfo().getMedia();
            // i is the media index within the call, which is what getAudioMedia(i) expects. Any
            // stream whose status is not ACTIVE is skipped.
            for (int i = 0; i < media.size(); i++) {
                CallMediaInfo mediaInfo = media.get(i);
                if (mediaInfo.getStatus() != pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                    continue;
                }
                if (mediaInfo.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO) {
                    AudioMedia callAudio = getAudioMedia(i);
                    AudDevManager devManager = SipManager.getInstance().getEndpoint().audDevManager();
                    // Two transmissions make the audio two-way: the capture device feeds the call,
                    // and the call feeds the playback device.
                    devManager.getCaptureDevMedia().startTransmit(callAudio);
                    callAudio.startTransmit(devManager.getPlaybackDevMedia());
                    audioMedia = callAudio;
                } else if (mediaInfo.getType() == pjmedia_type.PJMEDIA_TYPE_VIDEO && mediaInfo.getVideoIncomingWindowId() >= 0) {
                    videoWindow = new VideoWindow(mediaInfo.getVideoIncomingWindowId());
                }
            }
        } catch (Exception e) {
            // An exception stops the scan partway, but onMediaReady is still sent below, so the
            // observer can see audioMedia still null.
            LogUtil.debug("SipCall", DeviceUtil.isTabletOverrideEnabled() ? "onCallMediaState exception " + e : "");
        }
        if (observer != null) {
            observer.onMediaReady();
        }
    }
}
