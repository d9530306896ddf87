/*
 * Presents a video intercom call screen: it links a CallManager from ConnectionManagerFactory, a
 * VideoCallScreen view, saved login settings, a room state observer and a network monitor.
 * disconnect() creates the call manager, settings, observer, message chain and request helper, so
 * it must run before connect() and before any method that uses them. Call manager callbacks,
 * network changes and user actions all write shared fields such as callState, loginState,
 * videoActive and hasPendingDial. Derived UI values are then posted to the main thread through
 * AppExecutors. It also captures the remote video surface with PixelCopy and saves it as a JPEG
 * screenshot.
 */
package app.call2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.widget.Toast;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.base.DigidesApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.pjsip.pjsua2.VideoWindowHandle;

import app.auth.AppEnvironment;
import app.auth.AutoLoginManager;
import app.call.SipCall;
import app.util3.AppUtils;
import app.util3.ImageFileUtil;
import app.util3.ServerPrefs;
import app.holder.AppHolder;
import app.login.LoginSettings;
import app.login.ServerConfig;
import app.message2.BaseMessage;
import app.message2.MessageCallback;
import protocol.CallStateFilter;
import protocol.DefaultMessageFilter;
import protocol.FilterChain;
import protocol.JsonMessages;
import app.call.api.CallManager;
import app.call.api.CallStateListener;
import app.connection.ConnectionManagerFactory;
import app.util2.AppExecutors;
import app.util2.CallStateUtil;
import app.util2.CryptoUtil;
import app.util2.DeviceUtil;
import app.util2.LogUtil;
import app.util2.NetworkMonitor;
import app.util2.NetworkTypeUtil;
import app.util2.ToastUtil;

/**
 * Implements CallView, and the constructor hands this instance to the view through setPresenter.
 */
public class InCallPresenter implements CallView {
    private static final String TAG = "InCallPresenter";

    /**
     * Guards setPreviewSurface against a second capture while one is still running; it is cleared
     * in onPixelCopyDone, in the capture's error path and in hangUp.
     */
    public boolean capturing = false;

    @Override
    public boolean isCallInProgress() {
        return callInProgress;
    }

    @Override
    public void setCallOnHold(boolean onHold) {
        callOnHold = onHold;
    }

    @Override
    public void refreshLoginState() {
        // An empty last call-in user makes loginManager reset before the login state is
        // re-evaluated.
        if (TextUtils.isEmpty(accountInfo.getLastCallinUser())) {
            // 上次账号被清空
            loginManager.resetState();
        }
        // Network type 0 means no network, and nothing is updated. Otherwise login state is forced
        // to 104 when isLoginConfigured() is false, which updateLoginState shows as 4.
        if (NetworkTypeUtil.getNetworkType(DigidesApplication.getAppContext()) != 0) {
            if (!isLoginConfigured()) {
                loginState = 104;
            }
            updateLoginState();
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        // Kept by networkListener: false after a change to network type 0, true after any other
        // type.
        return networkAvailable;
    }

    @Override
    public void switchLight() {
        // sendPendingMessage reads settings and sends a request, so it runs on the disk IO
        // executor and not on the caller's thread; the reply reaches messageCallback.
        AppExecutors.getDiskIO().execute(this::sendPendingMessage);
    }

    public final void notifyNoVideo() {
        // Called from setVideoQuality when received bytes are first seen while firstVideoTime is
        // still 0.
        callView.setPresenter();
    }

    public LoginUriHelper uriHelper;
    public VideoCallScreen callView;
    public Context context;
    /**
     * Set true only after callAction has started an outgoing call. It is cleared by callAction
     * itself, by an incoming call and by call state 5.
     */
    public boolean callInProgress = false;
    /**
     * Once true, checkVideoState leaves the audio/video layout alone; hangUp sets it and a new
     * outgoing call clears it.
     */
    public boolean callEnded = false; //用户主动挂断电话，还是对端挂断电话。用于展示图像数据
    public CallManager callControl;
    public FilterChain messageHelper;
    /**
     * Written by onCallState, by onIncomingCall (as 6) and by connect(); read by clearCallUi,
     * callAction, getCallStatus and networkListener.
     */
    public int callState;
    public SipCall callInfo;
    public LoginSettings accountInfo;
    public RoomStateObserver loginManager;
    public boolean callOnHold = false;
    public NetworkMonitor networkMonitor;
    /**
     * Registered on callControl in disconnect() and removed in destroy(); every view change it
     * makes is posted to the main thread.
     */
    public CallStateListener callStateListener = new CallStateListener() {

        @Override
        public void onRegState(int regState) {
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "onRegState: " + regState : "");
            // Only a changed registration state refreshes login status, camera state and call
            // status, so repeated reports of the same value post nothing.
            if (loginState != regState) {
                loginState = regState;
                updateLoginState();
                updateCameraState();
                updateCallStatusUi();
            }
        }

        @Override
        public void onIncomingCall(SipCall callInfo) {
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "onIncomingCall....." : "");
            InCallPresenter.this.callInfo = callInfo;
            // An incoming call is not counted as a call this presenter dialled, so callInProgress
            // is cleared.
            callInProgress = false;
            // 6 is the value clearCallUi, callAction, connect and the network listener test for
            // an incoming call.
            callState = 6;
            AppExecutors.getMainThread().execute(new Runnable() {
                @Override
                public void run() {
                    callView.onCallEnded();
                    videoActive = true; // 设置视频状态为激活
                }
            });
            updateCameraState();
            updateCallStatusUi();
        }


        @Override
        public void onCallState(int callState, int callStatusCode) {
            LogUtil.info(TAG, " onCallState    state=" + callState + " statusCode=" + callStatusCode);
            //判断call状态
            InCallPresenter.this.callState = callState;
            updateCallStatusUi();
            // State 5 ends the call: the video counters are reset, and SIP statuses 480, 486 and
            // 487 show the busy toast. hasPendingDial and callInProgress are cleared, and
            // onCallDisconnected is posted to the main thread.
            if (callState == 5) {
                firstVideoTime = 0;
                noVideoCount = 0;
                //显示忙
                String okMessage = null;
                if (callStatusCode == 480 || callStatusCode == 486 || callStatusCode == 487) {
                    okMessage = context.getString(R.string.main_call_busy);
                }
                if (!TextUtils.isEmpty(okMessage)) {
                    ToastUtil.showToastText(context, okMessage, Toast.LENGTH_LONG);
                }
                hasPendingDial = false;
                callInProgress = false;
                AppExecutors.getMainThread().execute(() -> onCallDisconnected());
            } else if (callState == 4) {
                // In state 4, hasPendingDial (set after an outgoing makeCall, or by setVolume with
                // an index other than 1) picks volume 0; otherwise volume 1. After callAction
                // dials out, for example, the call reaching state 4 sets volume 0.
                if (hasPendingDial) {
                    callControl.setVolume(0);
                } else {
                    callControl.setVolume(1);
                }
            }

        }

        // Runs on the main thread. It restores the login status, hides the video and clears
        // videoActive and callStarted, so setVideoQuality stops sampling.
        public final void onCallDisconnected() {
            updateLoginState();
            callView.hideVideo();
            videoActive = false;
            callStarted = false;
        }

        @Override
        public void onCallMediaState() {
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "onCallMediaState.....  noVideoCount " : "");
            // callStarted lets setVideoQuality start sampling received bytes.
            callStarted = true;
            if (callInfo != null) {
                // The layout check is skipped in state 4, but the video window is still handed to
                // the view whenever callInfo is known.
                if (callState != 4) {
                    AppExecutors.getMainThread().execute(() -> {
                        checkVideoState();
                    });
                }
                AppExecutors.getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callView.setVideoWindow(callInfo.getVideoWindow());
                    }
                });
            }
        }

        // videoActive picks setAudioVideo(true, false), otherwise (false, true); when callEnded is
        // true neither is called.
        public final void checkVideoState() {
            if (videoActive) {
                if (!callEnded) {
                    callView.setAudioVideo(true, false);
                }
            } else {
                if (!callEnded) {
                    callView.setAudioVideo(false, true);
                }
            }
        }

        @Override
        public void onDispatchMessage(String message) {
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "onDispatchMessage: " + message : "");
            // messageHelper is the FilterChain built in initCallHelper, so messages can only be
            // dispatched after disconnect() has run.
            messageHelper.dispatch(message);
        }

    };
    /**
     * Any room state change recomputes the call status, since getCallStatus reads
     * loginManager.closeMenu().
     */
    public RoomStateObserver.StateListener roomStateListener = new RoomStateObserver.StateListener() {
        @Override
        public void onStateChanged(int state) {
            updateCallStatusUi();
        }
    };
    /**
     * Receives the reply to the request sendPendingMessage sends through uriHelper; the toast is
     * posted to the main thread.
     */
    public MessageCallback messageCallback = new MessageCallback() {
        @Override
        public void onResult(int status, String msg) {

            AppExecutors.getMainThread().execute(new Runnable() {
                @Override
                public void run() {
                    // Status 0 with the reply "success" shows the success text; anything else
                    // shows the failure text.
                    if (status == 0 && "success".equals(msg))
                        android.widget.Toast.makeText(AppEnvironment.application, AppEnvironment.application.getString(R.string.main_openlight_ok), Toast.LENGTH_SHORT).show();
                    else
                        android.widget.Toast.makeText(AppEnvironment.application, AppEnvironment.application.getString(R.string.main_openlight_fail), Toast.LENGTH_SHORT).show();
                }
            });
        }
    };
    public boolean videoActive;//此状态包括 连接上服务，建立视频链接
    /**
     * Receives the result of the permission check acceptCall starts when the stored encryption
     * value is not empty.
     */
    public DefaultListSupplier.ResultListener resultListener = new DefaultListSupplier.ResultListener() {
        @Override
        public void onSuccess() {
            setCallEnded(true);
            ToastUtil.showToastRes(AppEnvironment.application, R.string.opendoor_ok, Toast.LENGTH_SHORT);
        }

        @Override
        public void onFailure(int success, String serialNumber) {
            // Result codes: 1 shows the password error toast, 0 the open-failed toast, 3 no
            // permission, 5 timeout, any other the failure toast with an icon. Codes 1, 0 and any
            // unlisted code also post setHoldState(true) to the view.
            if (success == 1) {
                ToastUtil.showToastRes(AppEnvironment.application, R.string.opendoor_password_error, Toast.LENGTH_SHORT);
                AppExecutors.getMainThread().execute(() -> {
                    onPasswordError();
                });
            } else if (success == 0) {
                ToastUtil.showToastRes(AppEnvironment.application, R.string.opendoor_fail, Toast.LENGTH_SHORT);
                AppExecutors.getMainThread().execute(() -> {
                    onOpenFailed();
                });
            } else if (success == 3) {
                setCallEnded(false);
                ToastUtil.showToastResWithIcon(AppEnvironment.application, R.string.opendoor_no_permission, Toast.LENGTH_SHORT, true, false);
            } else if (success == 5) {
                setCallEnded(false);
                ToastUtil.showToastResWithIcon(AppEnvironment.application, R.string.opendoor_no_timeout, Toast.LENGTH_SHORT, true, false);
            } else {
                setCallEnded(false);
                AppExecutors.getMainThread().execute(() -> {
                    onOpenError();
                });
                ToastUtil.showToastResWithIcon(AppEnvironment.application, R.string.opendoor_fail, Toast.LENGTH_SHORT, true, false);
                //其他错误提示
            }
        }

        // Kept as separate methods so each outcome can change independently, though all three now
        // set the hold state to true.
        public final void onPasswordError() {
            callView.setHoldState(true);
        }

        public final void onOpenFailed() {
            callView.setHoldState(true);
        }

        public final void onOpenError() {
            callView.setHoldState(true);
        }
    };

    /**
     * Registers networkListener and gives the view its back reference immediately. The call
     * manager, settings and helpers only exist after disconnect().
     */
    public InCallPresenter(Context context, VideoCallScreen callView) {
        this.context = context;
        this.callView = callView;
        this.networkMonitor = NetworkMonitor.getInstance(context);
        networkMonitor.addListener(networkListener);
        this.callView.setPresenter(this);
    }

    @Override
    public SipCall getCallInfo() {
        return callInfo;
    }

    @Override
    public void setVideoWindow(VideoWindowHandle videoWindowHandle) {
        callControl.setVideoWindow(videoWindowHandle);
    }

    @Override
    public boolean isLoginConfigured() {
        // Uses the LAN or WAN server config according to the last login type. It returns true only
        // when login is enabled and that config has both a server address and a username.
        ServerConfig settings = accountInfo.isLastLoginLan() ? accountInfo.getLanConfig() : accountInfo.getWanConfig();
        return accountInfo.isLoginEnabled() && !TextUtils.isEmpty(settings.serverAddress) && !TextUtils.isEmpty(settings.username);
    }

    @Override
    public void clearCallUi() {
        // Only in state 6: sends the accept message with true to the last call-in user and shows
        // the video layout. Two runnables are then posted 1000 ms later: one cancels the call and
        // sets videoActive, the other calls setVolume(0), which also sets hasPendingDial.
        if (callState == 6) {
            String user = accountInfo.getLastCallinUser();
            callControl.sendMessage(JsonMessages.buildAcceptMessage(true), user);
            callView.setAudioVideo(true, false);
            AppExecutors.getMainThread().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    callControl.cancelCall();
                    videoActive = true;
                }
            }, 1000);
            AppExecutors.getMainThread().executeDelayed(() -> {
                setVolume(0);
            }, 1000);
        }
    }

    public final void initCallHelper() {
        // Each call replaces the previous chain; the default filter is added before the call state
        // filter.
        messageHelper = new FilterChain();

        DefaultMessageFilter defaultFilter = new DefaultMessageFilter(this);
        messageHelper.addFilter(defaultFilter);
        CallStateFilter stateFilter = new CallStateFilter(this);
        messageHelper.addFilter(stateFilter);
    }

    /**
     * Call state 6 yields 4 whatever the login state. Otherwise login state 101 with closeMenu 3
     * gives 3, with closeMenu 1 gives 2, and anything else gives 1. For example, login state 104
     * and call state 0 give 1. closeMenu() is called even when state 6 returns first.
     */
    public final int getCallStatus() {
        int closeMenuStatus = loginManager.closeMenu();
        if (callState == 6)
            return 4;
        if (loginState == 101 && closeMenuStatus == 3)
            return 3;
        else if (loginState == 101 && closeMenuStatus == 1)
            return 2;
        else
            return 1;
    }

    public final void updateCallStatusUi() {
        // The status is computed on the calling thread and only the view update is posted.
        int state = getCallStatus();
        AppExecutors.getMainThread().execute(new Runnable() {

            @Override
            public void run() {
                callView.setCallState(state);
            }
        });
    }

    /**
     * Calls setMuted(true) whatever the argument, so every branch in resultListener that calls it
     * mutes the view the same way.
     */
    public final void setCallEnded(boolean output) {
        callView.setMuted(true);
    }

    public final void updateCameraState() {
        // Mutes only while the login state is 101.
        callView.setMuted(loginState == 101);
    }

    @Override
    public boolean isConnected() {
        // Returns the flag setCallOnHold writes.
        return callOnHold;
    }

    @Override
    public void setCallState(int loginState) {
        // The parameter is the status put in the request, not the presenter's loginState field;
        // the request goes to the last call-in user.
        StatusUriBuilder uriBuilder = new StatusUriBuilder(loginState);
        String user = accountInfo.getLastCallinUser();
        uriBuilder.request(user);
    }


    @Override
    public void callAction() {
        // Cleared on every action and set again only when an outgoing call is placed below.
        callInProgress = false;
        String user = accountInfo.getLastCallinUser();
        // In state 6 the call is refused: accept(false) is sent, the layout switches to the
        // non-video form and ringing starts. One second later the call is cancelled and volume
        // goes back to 1.
        if (callState == 6) {
            callControl.sendMessage(JsonMessages.buildAcceptMessage(false), user);
            AppExecutors.getMainThread().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    callControl.cancelCall();
                    callControl.setVolume(1);
                }
            }, 1000);
            videoActive = false;
            callView.setAudioVideo(false, true);
            callView.startRinging();
        } else if (callState == 5 || callState == 0) {
            if (TextUtils.isEmpty(user)) { // 如果登录数据被清空，不允许拨出电话
                ToastUtil.showToastRes(context, R.string.opendoor_none, Toast.LENGTH_SHORT);
                return;
            }

            if (CallStateUtil.getCallState2(AppHolder.application) != TelephonyManager.CALL_STATE_IDLE) {
                ToastUtil.showToastRes(context, R.string.callback_fail_phone_busy, Toast.LENGTH_SHORT);
                return;
            }
            callInProgress = true;
            callEnded = false;
            ServerConfig config = accountInfo.getLastLoginConfig();
            if (accountInfo.isLastLoginLan()) {
                callInfo = callControl.makeCall(user, config.serverAddress);
            } else {
                // On WAN, a non-empty external server IP from ServerPrefs overrides the config
                // address; when it is empty, config.serverAddress is used.
                String server = TextUtils.isEmpty(ServerPrefs.getExServerIp(context)) ?
                        config.serverAddress : ServerPrefs.getExServerIp(context);
                callInfo = callControl.makeCall(user, server);
            }
            // Makes the later call state 4 callback set volume 0 for this outgoing call.
            hasPendingDial = true;

            callView.setSpeakerOn(true);
            callView.showCallScreen();

        } else if (callState == 4 && videoActive) {

            callControl.sendMessage(JsonMessages.buildAcceptMessage(false), user);
            AppExecutors.getMainThread().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    callControl.cancelCall();
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        LogUtil.warn(TAG, DeviceUtil.isTabletOverrideEnabled() ? "interrupt exception=" + e.getMessage() : "");
                        Thread.currentThread().interrupt();
                    }
                    callControl.setVolume(1);
                }
            }, 1000);
            videoActive = false;
            callView.setAudioVideo(false, true);
        }
    }

    @Override
    public void setVideoQuality(int level) {
        // Sampling runs only after onCallMediaState has set callStarted. firstVideoTime holds the
        // last received byte total, not a time. Example: totals 1000, 1000, 1000 on three calls.
        // The first sees 1000 != 0, so it posts notifyNoVideo, resets noVideoCount to 0 and stores
        // 1000. The next two give noVideoCount 1 and 2.
        if (callStarted) {
            callControl.refreshVideoStats();
            long rxBytes = callControl.getReceivedBytes();
            firstDataReceived = false;
            if (rxBytes > 0 && firstVideoTime == 0) {
                firstDataReceived = true;
                AppExecutors.getMainThread().executeDelayed(() -> {
                    notifyNoVideo();
                }, 0);

            }
            // count the ticks in which no new bytes arrived
            if (rxBytes == firstVideoTime) {
                noVideoCount++;
            } else {
                noVideoCount = 0;
                firstVideoTime = rxBytes;
            }
            LogUtil.info(TAG, "noVideoCount=" + noVideoCount + " total=" + rxBytes + " firstData=" + firstDataReceived);
            AppExecutors.getMainThread().execute(() -> {
                checkNoVideoTimeout(level);
            });


        }
    }

    public final void checkNoVideoTimeout(int level) {
        // refreshVideo runs at counts 5, 10, 15 and so on. The no-video hint shows from count 6,
        // since the test is greater than 5.
        if (noVideoCount >= 5 && (noVideoCount % 5) == 0) {
            callControl.refreshVideo();
        }
        callView.setNoVideoHint(noVideoCount > 5);

        // Hangs up only when video never became active, the caller passed level 15 and no received
        // bytes were ever recorded.
        if (!videoActive && level == 15 && firstVideoTime == 0) {
            LogUtil.info(TAG, "15s has no video, so to hangup..");
            hangUp();
        }
    }

    public long firstVideoTime = 0;
    public boolean firstDataReceived = false;
    public int noVideoCount = 0;
    public final int noVideoLimit = 5;

    public final void sendPendingMessage() {
        String user = accountInfo.getLastCallinUser();
        // Nothing is sent when no user is saved.
        if (!TextUtils.isEmpty(user))
            uriHelper.request(user);
    }

    @Override
    public void destroy() {
        // Unregisters so CallManager callbacks and network changes stop reaching this presenter.
        networkMonitor.removeListener(networkListener);
        if (callControl != null)
            callControl.removeListener(callStateListener);
        // Clearing the observer and helper callbacks keeps late room states and replies from
        // reaching this presenter.
        loginManager.setListener(null);
        uriHelper.setCallback(null);
    }

    @Override
    public void setVolume(int index) {
        // Any index other than 1 marks a pending dial. For example, setVolume(0) sets it true and
        // setVolume(1) clears it.
        hasPendingDial = (index != 1);
        callControl.setVolume(index);
    }

    @Override
    public void hangUp() {
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "call_hangup  presenter" : "");
        // Local state is cleared at once while callControl.hangup() runs 1000 ms later, so the
        // view hides video and the counters reset before the call manager ends the call.
        callEnded = true;

        AppExecutors.getMainThread().executeDelayed(new Runnable() {
            @Override
            public void run() {
                callControl.hangup();
            }
        }, 1000);

        callView.hideVideo();

        callStarted = false;
        videoActive = false;
        firstVideoTime = 0;
        noVideoCount = 0;
        capturing = false;
        updateLoginState();
    }


    /**
     * Mapping: 101 gives 1. 102 or 103 give 2 when isLoginConfigured() is true, else 4. 104 gives 3 or 4
     * the same way. Any other state posts nothing, so the last shown status stays.
     */
    public final void updateLoginState() {
        // Runs on the calling thread; only the view update is posted to the main thread.
        LogUtil.debug(TAG, "updateLoginState: " + loginState);
        int stateCode = -1;
        if (loginState == 101) {
            stateCode = 1;
        } else if (loginState == 102 || loginState == 103) {
            if (isLoginConfigured())
                stateCode = 2;
            else {
                LogUtil.debug(TAG, "updateLoginState: " + loginState + " account has logout,so show logout");
                stateCode = 4;
            }
        } else if (loginState == 104) { // 离线
            if (isLoginConfigured())
                stateCode = 3;
            else
                stateCode = 4;
        }
        if (stateCode != -1) {
            int state = stateCode;
            AppExecutors.getMainThread().execute(() -> {
                setLoginStateUi(state);
            });
        }

    }

    public final void setLoginStateUi(int state) {
        callView.showStatusCode(state);
    }

    /**
     * Set by onCallMediaState and cleared by onCallDisconnected and hangUp; gates setVideoQuality.
     */
    public boolean callStarted = false;

    @Override
    public void connect() {
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "start" : "");
        // Pulls the manager's current call, call info and login state, so a presenter that
        // connects mid-call shows the existing call. Login state 0 has no mapping in
        // updateLoginState, so it is replaced by 104 to get a status shown.
        callState = callControl.getCallState();
        callInfo = callControl.getCallInfo();
        loginState = callControl.getLoginState();
        if (loginState == 0)
            loginState = 104;
        updateLoginState();
        updateCallStatusUi();
        updateCameraState();

        loginManager.start();

        // State 6 posts onCallEnded to the view after 200 ms. State 4 restores the refusal layout
        // and reattaches the video window when one exists.
        if (callState == 6) {
            AppExecutors.getMainThread().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    callView.onCallEnded();
                }
            }, 200);
        } else if (callState == 4) {
            callView.setAudioVideo(false, true);
            if (callInfo.getVideoWindow() != null) callView.setVideoWindow(callInfo.getVideoWindow());
        }
    }

    @Override
    public void acceptCall() {
        // Runs on the disk IO executor. With a saved user and an empty encryption value the hold
        // state is cleared directly. Otherwise the stored secret is decrypted and the user value
        // is decrypted and re-encrypted for URL use before the permission check, whose result
        // reaches resultListener. With no user, a toast is shown, the hold flag is cleared and the
        // view is muted.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ServerConfig config = accountInfo.getLastLoginConfig();
                String user = accountInfo.getLastCallinUser();
                if (!TextUtils.isEmpty(user)) {
                    if (TextUtils.isEmpty(config.encryption)) { // 没有密码
                        callView.setHoldState(false);
                    } else {
                        DefaultListSupplier checker = new DefaultListSupplier();
                        checker.setListener(resultListener);
                        LogUtil.debug(TAG, "openDoor: remoteUser:" + user);
                        checker.checkPermission(AppUtils.decryptStoredSecret(context, config.encryption), CryptoUtil.encryptForUrl(CryptoUtil.decryptQuietly(user)));
                    }
                } else {
                    if (TextUtils.isEmpty(user)) {
                        ToastUtil.showToastRes(AppEnvironment.application, R.string.opendoor_none, Toast.LENGTH_SHORT);
                        setCallOnHold(false);
                        callView.setMuted(true);
                    }
                }
            }
        };
        AppExecutors.getDiskIO().execute(runnable);

    }

    @Override
    public void setPreviewSurface(SurfaceView callerImage) {
        if (capturing) {
            return;
        }
        // The bitmap matches the SurfaceView's current size and is filled asynchronously by
        // PixelCopy.
        capturing = true;
        final Bitmap bitmap = Bitmap.createBitmap(callerImage.getWidth(), callerImage.getHeight(),
                Bitmap.Config.ARGB_8888);
        // A dedicated HandlerThread receives the PixelCopy callback; it is quit in onPixelCopyDone
        // or in the catch block.
        final HandlerThread thread = new HandlerThread("PixelCopier");
        thread.start();
        try {
            PixelCopy.request(callerImage, bitmap, (copyResult) -> {
                onPixelCopyDone(bitmap, thread, copyResult);
            }, new Handler(thread.getLooper()));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            capturing = false;
            thread.quitSafely();
            ToastUtil.postToast(context, context.getString(R.string.main_shot_photo_savefail), Toast.LENGTH_SHORT, true, false);
        }
    }

    /**
     * Runs on the PixelCopier thread, so the JPEG is written on that thread too. capturing is
     * reset only after saving finishes.
     */
    public final void onPixelCopyDone(Bitmap bitmap, HandlerThread t, int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            //保存图片
            saveScreenshot(bitmap);
        } else {
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "captureScreen failed,copyResult =" + copyResult : "");
            ToastUtil.postToast(context, context.getString(R.string.main_shot_photo_savefail), Toast.LENGTH_SHORT, true, false);

        }
        capturing = false;
        t.quitSafely();
    }

    public final void saveScreenshot(Bitmap bitmap) {
        String imagePath = "";
        // On Android 10 and later the JPEG goes to a cache path, is handed to the gallery and the
        // cached file is deleted. Earlier versions write straight to the image path and broadcast
        // a media scanner intent for its file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imagePath = ImageFileUtil.getCaptureCachePath();
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "cacheImage:" + imagePath : "");
            if (bitmap != null) {
                File file = new File(imagePath);
                // An IOException is only logged; success is then judged by the file existing with
                // a non-zero length.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    LogUtil.debug("Save Bitmap", DeviceUtil.isTabletOverrideEnabled() ? "The picture is save to your phone!" : "");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (file.exists() && file.length() > 0) {
                    ImageFileUtil.saveImageToGallery(imagePath, "screenshot");
                    ToastUtil.showToastText(context, context.getString(R.string.main_shot_photo), Toast.LENGTH_SHORT);
                } else {
                    LogUtil.error(TAG, DeviceUtil.isTabletOverrideEnabled() ? "cacheImage not exist:" + imagePath : "");
                    ToastUtil.postToast(context, context.getString(R.string.main_shot_photo_savefail), Toast.LENGTH_SHORT, true, false);
                }
            } else {
                ToastUtil.postToast(context, context.getString(R.string.main_shot_photo_savefail), Toast.LENGTH_SHORT, true, false);
            }
            // the cached copy is only needed until it has been handed to the gallery
            File newFile = new File(imagePath);
            if (newFile.exists()) {
                newFile.delete();
            }
        } else {
            imagePath = ImageFileUtil.getImageFilePath("screenshot");
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "imagePath:" + imagePath : "");
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(imagePath);
            Uri uri = Uri.fromFile(f);
            intent.setData(uri);
            if (bitmap != null) {
                File file = new File(imagePath);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    LogUtil.debug("Save Bitmap", DeviceUtil.isTabletOverrideEnabled() ? "The picture is save to your phone!" : "");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (file.exists() && file.length() > 0) {
                    // The media scanner is asked to index the file only after it is known to be
                    // non-empty.
                    context.sendBroadcast(intent);
                    ToastUtil.postToast(context, context.getString(R.string.main_shot_photo) + " " + imagePath, Toast.LENGTH_SHORT, true, true);
                } else {
                    LogUtil.error(TAG, DeviceUtil.isTabletOverrideEnabled() ? "file not exist:" + imagePath : "");
                    ToastUtil.postToast(context, context.getString(R.string.main_shot_photo_savefail), Toast.LENGTH_SHORT, true, false);
                }
            } else {
                ToastUtil.postToast(context, context.getString(R.string.main_shot_photo_savefail), Toast.LENGTH_SHORT, true, false);
            }
        }
    }

    @Override
    public void disconnect() {
        // Creates every collaborator the other methods use and registers the call and room
        // listeners. Each call replaces the previous instances.
        initCallHelper();
        callControl = ConnectionManagerFactory.getCallManager();
        callControl.addListener(callStateListener);
        accountInfo = new LoginSettings(context);
        loginManager = new RoomStateObserver(context);
        loginManager.setListener(roomStateListener);
        uriHelper = new LoginUriHelper();
        uriHelper.setCallback(messageCallback);
    }


    /**
     * Registration state; updateLoginState maps 101 to 104 to view status codes, and connect()
     * turns a reported 0 into 104.
     */
    public int loginState;
    /**
     * Decides whether call state 4 sets volume 0 or 1; set by callAction and setVolume, cleared
     * when the call reaches state 5.
     */
    public boolean hasPendingDial;

    /**
     * Static request whose tag is built from the status value and whose reply payload is parsed by
     * JsonMessages; setCallState sends one.
     */
    public static class StatusUriBuilder extends BaseMessage {

        public int status;

        public StatusUriBuilder(int i) {
            this.status = i;
        }

        @Override
        public String getTag() {
            return JsonMessages.buildScRequest(status);
        }

        @Override
        public String buildPayload(String unTaggedMessage) {
            return JsonMessages.parseScaResult(unTaggedMessage);
        }
    }

    /**
     * Inner request with a fixed open-request tag; disconnect() creates one instance and gives it
     * messageCallback.
     */
    public class LoginUriHelper extends BaseMessage {
        public LoginUriHelper() {
        }

        @Override
        public String getTag() {
            return JsonMessages.buildOpenRequest();
        }

        @Override
        public String buildPayload(String unTaggedMessage) {
            return JsonMessages.parseClaResult(unTaggedMessage);
        }
    }

    public NetworkMonitor.NetworkListener networkListener = new NetworkMonitor.NetworkListener() {
        @Override
        public void onNetworkTypeChanged(int networkType) {
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "network change = " + networkType + " time=" + System.currentTimeMillis() : "");
            // A call in state 6 is hung up on any network change, including a change to a
            // connected type.
            if (callState == 6) {
                AppExecutors.getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        hangUp();
                    }
                });

            }
            // A configured login is marked 102 at once; the delayed refresh below then shows its
            // status.
            if (isLoginConfigured()) {
                loginState = 102;
            }

            // Posted with a 2000 ms delay, after the reconnect and login calls below have been
            // started. updateStateDelayed refreshes only if isLoginConfigured() still holds then.
            AppExecutors.getMainThread().executeDelayed(() -> {
                updateStateDelayed();
            }, 2000);


            // Type 0 is treated as no network, the same test refreshLoginState uses.
            if (networkType == 0) {
                // Network type 0 stops the room observer and automatic re-login and clears
                // networkAvailable.
                loginManager.stop();
                AutoLoginManager.getInstance().stopReLogin();
                networkAvailable = false;
            } else {
                networkAvailable = true;
                // Reconnecting and logging in happen only while login is enabled in the settings.
                if (accountInfo.isLoginEnabled()) {
                    callControl.reconnect();
                    AutoLoginManager.getInstance().login();
                    // loginManager is restarted only when it is not running.
                    if (!loginManager.running)
                        loginManager.start();
                }
            }
        }

        public final void updateStateDelayed() {
            if (isLoginConfigured()) {
                LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "network change,update state 2s delay " : "");
                updateLoginState();
            }
        }


    };
    /**
     * Starts true, so isNetworkAvailable reports true until the first change to network type 0.
     */
    public boolean networkAvailable = true;


}
