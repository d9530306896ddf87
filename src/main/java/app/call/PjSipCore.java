/*
 * Wraps the SIP engine obtained from SipManager for one active account. It logs in internal or
 * external accounts, places, answers, rejects and hangs up calls, and sends JSON instant messages.
 * Account, call and buddy events go to a single CallStateListener. Most work is posted to a
 * "sip_out" HandlerThread, and most posted tasks first call ensureEngineStarted. Registration
 * changes and account deletion wait on scheduler pollers until the static counters sipCount and
 * msgCount reach zero, and main-thread watchdogs force or abandon that wait after 1000 ms or 5000
 * ms. hasInitFinished guards most public entry points until initSip, queued by the constructor,
 * has run.
 */
package app.call;

import app.net.AddressBuilder;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AccountIpChangeConfig;
import org.pjsip.pjsua2.AuthCredInfo;
import org.pjsip.pjsua2.AuthCredInfoVector;
import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallMediaInfoVector;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.IpChangeParam;
import org.pjsip.pjsua2.SendInstantMessageParam;
import org.pjsip.pjsua2.StreamStat;
import org.pjsip.pjsua2.VideoWindowHandle;

import app.holder.AppHolder;
import app.login.LocalStatusDatabase;
import app.util2.AppExecutors;
import app.util2.CallStateUtil;
import app.util2.CryptoUtil;
import app.util2.DeviceUtil;
import app.util2.LogUtil;
import app.call.api.CallStateListener;

/**
 * PjSipCoreImpl  <br>
 * 描述：sip 的核心信息处理  <br>
 */
public class PjSipCore {

    /**
     * Started once in the constructor; its looper backs sipHandler, so tasks posted through
     * sipHandler run one at a time in post order.
     */
    public HandlerThread sipThread;
    public Handler sipHandler;
    /**
     * The registration poller that is currently waiting, or null. pollRegistration,
     * resetRegistration and pollDeleteAccount null it, and the 1000 ms watchdog compares against
     * it by identity.
     */
    public ScheduledFuture regFuture;
    /**
     * The account-deletion poller that is currently waiting, or null; the 5000 ms watchdog
     * compares against it by identity in the same way.
     */
    public ScheduledFuture deleteFuture;
    /**
     * Runs the registration and deletion pollers. They are synchronized on this object, so two
     * pollers never run their bodies at the same moment.
     */
    public ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(4);
    public SipManager engine;
    /**
     * Each successful loginInternal or loginExternal appends the newly created account here.
     */
    public List accounts = new ArrayList<>();
    public SipCall currentCall;
    /**
     * The active account. Each login replaces it, and it is set to null when create throws, which
     * makes ensureRegistration do a full login next time.
     */
    public SipAccount account;

    /**
     * Last registration state from onRegState2, or 104 after unregister. sendMsg only sends while
     * this is 101.
     */
    public int regState;
    /**
     * Set to 6 for an accepted incoming call, and otherwise set to whatever value the call
     * observer reports. The value 5 also clears currentCall in onStateChanged.
     */
    public int callState;
    /**
     * True only while a login method runs; sendMsg returns -1 during that time.
     */
    public boolean isLoggingIn = false;
    /**
     * Set at the end of initSip. answer, hangup, mute, sendMessage, makeCall and loginExternal do
     * nothing, or fail, while it is false.
     */
    public boolean hasInitFinished = false;
    /**
     * Set to false only by registration state 101, or by a login that fails with 101. It is set
     * back to true by any other state and by unregister.
     */
    public static boolean regReady = true;
    /**
     * Clamped at zero by setSipCount. It goes up after each account create or setRegistration, and
     * down with each registration result (SipAccount.onRegState);
     * while it is above zero the pollers hold back registration changes.
     */
    public static int sipCount = 0;
    /**
     * Incremented just before each instant message is sent, and decremented if the send throws.
     * pollDeleteAccount holds back deletion while it is above zero.
     */
    public static int msgCount = 0;
    public LocalStatusDatabase prefs;
    /**
     * Received RTCP packet count of the active video stream, read by updateStreamStats. It is
     * reset to 0 when the call state becomes 4 or 5.
     */
    public long rxPacketCount = 0;

    /**
     * Clamps at zero, so setMsgCount(-1) stores 0.
     */
    public static void setMsgCount(int count) {
        msgCount = count < 0 ? 0 : count;
    }

    /**
     * The only event sink. When it is null, every forwarded event and login or send result is
     * dropped.
     */
    public CallStateListener callListener;

    /**
     * Clamps like setMsgCount. For example, a decrement that arrives after a reset already set the
     * count to 0 leaves it at 0 rather than -1.
     */
    public static void setSipCount(int count) {
        sipCount = count < 0 ? 0 : count;
    }

    /**
     * 功    能：callback from sip engine
     */
    public SipAccount.Listener accountCallback = new SipAccount.Listener() {
        // A new call while another is active, here or as reported by CallStateUtil, is handled by
        // type. A non-MAIN_CALL newcomer is rejected and nothing else changes. A MAIN_CALL
        // newcomer rejects the old call and takes its place.
        @Override public void onCall(SipCall call) {
            if (getCurrentCall() != null || CallStateUtil.getCallState2(AppHolder.application) != 0) {
                LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled()
                                ? "onIncomingCall currCall type=" + (getCurrentCall() == null ? null : getCurrentCall().getCallType()) + " new call type:" + call.getCallType() : "");
                if (call.getCallType() != SipCall.CallType.MAIN_CALL) {
                    LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled()
                                    ? "onIncomingCall hangup the new call=" + call.getId() : "");
                    rejectIncomingCall(call);
                    // When no call is current, the rejected newcomer sets callState to 5, the same
                    // value onStateChanged treats as the end of a call.
                    if (getCurrentCall() == null) {
                        callState = 5;
                    }
                    return;
                }
                if (getCurrentCall() != null) {
                    LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled()
                                    ? "onIncomingCall hangup the old call=" + getCurrentCall().getId() : "");
                    // Rejects the displaced call with 486 and releases it; currentCall is then
                    // overwritten below.
                    rejectIncomingCall(getCurrentCall());
                }
            }
            callState = 6;
            currentCall = call;
            // Attaching callCallback lets this call's later states update callState and clear
            // currentCall once it ends.
            currentCall.setObserver(callCallback);
            // Records the caller's user name asynchronously on the SIP thread; listeners are told
            // about the call right away.
            handleIncomingCall(call);
            if (callListener != null) {
                callListener.onCall(call);
            }
        }

        // Registration results from the account are stored and forwarded here.
        @Override public void onRegState2(int state, String reason) {
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "onRegState:state= " + state + "   account:" + reason : "");
            regState = state;

            // For example, state 101 makes regReady false, and state 102 makes it true.
            PjSipCore.regReady = (state != 101);
            if (callListener != null) {
                callListener.onRegState(state);
            }
        }

        @Override public void onMessage(String msg) {
            if (callListener != null) {
                callListener.onMessage(msg);
            }
        }
    };

    public SipCall.CallObserver callCallback = new SipCall.CallObserver() {

        @Override public void onMediaReady() {
            if (callListener != null) {
                callListener.onMediaReady();
            }
        }

        // State 5 ends the call, so the reference and the packet count are cleared. State 4 only
        // resets the packet count, and the call stays current.
        @Override public void onStateChanged(int value, int last_status_code) {
            callState = value;

            if (value == 5) {
                currentCall = null;
                rxPacketCount = 0;
            } else if (value == 4) {
                rxPacketCount = 0;
            }

            if (callListener != null) {
                callListener.onCallState(value, last_status_code);
            }
        }
    };

    /**
     * Attached by sendMsg to every buddy a message is sent to; it forwards buddy state changes.
     */
    public SipBuddy.StateListener buddyCallback = new SipBuddy.StateListener() {

        @Override public void onStateChanged() {
            if (callListener != null) {
                callListener.onStateChanged();
            }
        }
    };

    public SipCall getCurrentCall() {
        return currentCall;
    }

    /**
     * 构造
     */
    public PjSipCore(InitCallback initCallback) {
        // The thread must be started before getLooper is called, because the Handler is built on
        // that looper.
        if (sipThread == null) {
            sipThread = new HandlerThread("sip_out");
            sipThread.start();
            sipHandler = new Handler(sipThread.getLooper());
        }
        engine = SipManager.getInstance();
        long startTime = System.currentTimeMillis();
        prefs = LocalStatusDatabase.getInstance(AppHolder.application);
        // Posted before initSip, so prefs is initialized before the init callback runs on the same
        // thread. The timing log below measures only the queuing, since both tasks run later.
        sipHandler.post(this::saveSettings);
        sipHandler.post(() -> initSip(initCallback));
        LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "PjSipCoreImpl init, take times: " + (System.currentTimeMillis() - startTime) : "");
    }

    public void onIpChanged() {
        // The restart-listener delay is set on the parameter here; handleIpChange2 may still skip
        // the whole change, depending on the engine's last IP-change operation.
        IpChangeParam param = new IpChangeParam();
        param.setRestartLisDelay(200);
        sipHandler.post(() -> handleIpChange2(param));
    }

    /**
     * 功    能：登陆或重新注册
     */
    public void ensureRegistration(String userName, String password, String serverIp, boolean isRegistered) {
        // A full login on the SIP thread happens when there is no account, the account is invalid,
        // or the user, password, server or mode differ. Otherwise only a re-registration is
        // posted.
        if (account == null || !account.isValid() || !isSameAccount(account, userName, password, serverIp, isRegistered)) {
            sipHandler.post(() -> login(isRegistered, userName, password, serverIp));
        } else {
            postReLogin();
        }
    }

    /**
     * 功    能：登陆
     */
    public int loginInternal(String userName, String password, String serverIp) {
        LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "internal user " + userName + ", server " + serverIp : "");
        isLoggingIn = true;

        if (userName == null || password == null || serverIp == null || password.isEmpty() || userName.isEmpty() || serverIp.isEmpty()) {
            isLoggingIn = false;
            return 101;
        }
        // Schedules deletion of the previous account. deleteAccount captures that account before
        // the field is replaced below, so the poller deletes the old account, not the new one.
        deleteAccount(true);
        AccountConfig acc_cfg = new AccountConfig();
        acc_cfg.setIdUri("sip:" + CryptoUtil.decryptQuietly(userName) + "@" + CryptoUtil.decryptQuietly(serverIp));
        acc_cfg.getRegConfig().setRegistrarUri("sip:" + CryptoUtil.decryptQuietly(serverIp));
        // Registration expires after 120 seconds, and a failed registration is retried every 10
        // seconds.
        acc_cfg.getRegConfig().setTimeoutSec(120);
        acc_cfg.getRegConfig().setRetryIntervalSec(10);
        acc_cfg.getNatConfig().setIceEnabled(false);
        acc_cfg.getVideoConfig().setAutoTransmitOutgoing(true);
        acc_cfg.getVideoConfig().setAutoShowIncoming(true);
        // The encrypted arguments are stored as given, with auto-register set to true.
        // isSameAccount later compares against these stored values.
        account = new SipAccount(userName, password, serverIp, true, acc_cfg);
        account.setListener(accountCallback);

        // The digest credential must be in acc_cfg before create runs. The realm "*" lets it
        // answer a challenge from any realm.
        AuthCredInfoVector credInfoVector = acc_cfg.getSipConfig().getAuthCreds();
        credInfoVector.clear();
        credInfoVector.add(new AuthCredInfo("Digest", "*", CryptoUtil.decryptQuietly(userName), 0, CryptoUtil.decryptQuietly(password)));

        acc_cfg.getNatConfig().setIceEnabled(false);

        try {
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "Account Login...." : "");
            account.create(acc_cfg);
            // Counts a registration result that is still expected, so pollers wait for it.
            setSipCount(sipCount + 1);
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "Login End. Account ID: " + account.getId() + ", isValid: " + account.isValid() : "");
        } catch (Exception e) {
            account = null;
            isLoggingIn = false;
            LogUtil.error("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "modify acc exception" : "");
            return 102;
        }
        accounts.add(account);
        isLoggingIn = false;
        return 0;
    }

    /**
     * 功    能：外网登陆
     */
    public int loginExternal(String userName, String password, String serverIp) {
        if (!hasInitFinished) {
            LogUtil.error("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? ">>>>>>>startLoginExternal error because init not finish" : "");
            return 102;
        } else {
            isLoggingIn = true;

            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled()
                            ? "External user " + CryptoUtil.decryptQuietly(userName) + ", serverIP=" + CryptoUtil.decryptQuietly(serverIp) : "");
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(serverIp)) {
                if (!AddressBuilder.isValidAddress(CryptoUtil.decryptQuietly(serverIp))) {
                    LogUtil.error("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? ">>>>>>>startLoginExternal LOGIN_PORT_UNAVAILABLE" : "");
                    isLoggingIn = false;
                    return 103;
                } else {
                    deleteAccount(true);
                    AccountConfig acc_cfg = new AccountConfig();
                    acc_cfg.setIdUri("sip:" + CryptoUtil.decryptQuietly(userName) + "@" + CryptoUtil.decryptQuietly(serverIp));
                    // This path uses a 30-second registration timeout, shorter than the internal
                    // login's 120 seconds.
                    acc_cfg.getRegConfig().setTimeoutSec(30);
                    acc_cfg.getRegConfig().setRetryIntervalSec(10);
                    acc_cfg.getNatConfig().setIceEnabled(false);
                    acc_cfg.getVideoConfig().setAutoTransmitOutgoing(true);
                    acc_cfg.getVideoConfig().setAutoShowIncoming(true);
                    acc_cfg.getNatConfig().setContactRewriteUse(1);

                    // On an IP change the engine re-invites with flags 50 and shuts down the
                    // transport, but does not hang up calls.
                    AccountIpChangeConfig IpChangeConfig = new AccountIpChangeConfig();
                    IpChangeConfig.setReinviteFlags(50);
                    IpChangeConfig.setShutdownTp(true);
                    IpChangeConfig.setHangupCalls(false);
                    acc_cfg.setIpChangeConfig(IpChangeConfig);
                    if (serverIp != null && serverIp.length() > 0) {
                        // The transport depends on whether the decrypted server string contains
                        // "8061". For example, "host:8061" gives the registrar and proxy
                        // "sip:host:8061;transport=tls" and also sets the SRTP options, while
                        // "host:5060" gives ";transport=tcp".
                        boolean isSecurityLink = CryptoUtil.decryptQuietly(serverIp).contains("8061");
                        acc_cfg.getRegConfig()
                                .setRegistrarUri("sip:" + CryptoUtil.decryptQuietly(serverIp) + (isSecurityLink ? ";transport=tls" : ";transport=tcp"));
                        acc_cfg.getSipConfig().getProxies().add("sip:" + CryptoUtil.decryptQuietly(serverIp) + (isSecurityLink ? ";transport=tls" : ";transport=tcp"));
                        if (isSecurityLink) {
                            acc_cfg.getMediaConfig().setSrtpUse(2);
                            acc_cfg.getMediaConfig().setSrtpSecureSignaling(1);
                        }
                    } else {
                        acc_cfg.getRegConfig().setRegistrarUri("");
                    }

                    AuthCredInfoVector credInfoVector = acc_cfg.getSipConfig().getAuthCreds();
                    credInfoVector.clear();
                    if (userName.length() != 0) {
                        LogUtil.error("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? ">>>>>>>startLoginExternal login external pwd:***" : "");
                        credInfoVector.add(new AuthCredInfo("Digest", "*", CryptoUtil.decryptQuietly(userName), 0, CryptoUtil.decryptQuietly(password)));
                    }
                    acc_cfg.getNatConfig().setIceEnabled(false);
                    // Auto-register is false here, which is what isSameAccount checks when
                    // isRegistered is false.
                    account = new SipAccount(userName, password, serverIp, false, acc_cfg);
                    account.setListener(accountCallback);
                    try {
                        account.create(acc_cfg);
                        setSipCount(sipCount + 1);
                    } catch (Exception e) {
                        account = null;
                        isLoggingIn = false;
                        LogUtil.error("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "add acc exception" : "");
                        e.printStackTrace();
                        // As in loginInternal, a create failure is reported as 102.
                        return 102;
                    }
                    accounts.add(account);

                    isLoggingIn = false;
                    return 0;
                }
            } else {
                LogUtil.error("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? ">>>>>>>startLoginExternal LOGIN_INPUT_INVALID  userName:" + userName : "");
                LogUtil.error("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? ">>>>>>>startLoginExternal LOGIN_INPUT_INVALID  psw:" + (TextUtils.isEmpty(password) ? "" : "***") : "");
                LogUtil.error("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? ">>>>>>>startLoginExternal LOGIN_INPUT_INVALID  serverIP:" + serverIp : "");
                isLoggingIn = false;
                return 101;
            }
        }
    }

    /**
     * 功    能：拨打电话
     */
    public SipCall makeCall(String callNumber, String serverIP) {
        // Runs on the caller's thread, not sipHandler. It returns null if init has not finished,
        // there is no account, or makeCall throws; on a throw the half-built call is deleted
        // first.
        if (hasInitFinished && account != null) {
            SipCall call = new SipCall(account, -1, SipCall.CallType.CALL_BACK);
            call.setObserver(callCallback);
            CallOpParam prm = new CallOpParam(true);
            try {
                // When the decrypted number equals "9999", the plain string "6000" replaces the
                // encrypted input and is still passed through decryptQuietly below.
                String callNo = CryptoUtil.decryptQuietly(callNumber).equals("9999") ? "6000" : callNumber;

                call.makeCall("sip:" + CryptoUtil.decryptQuietly(callNo) + "@" + CryptoUtil.decryptQuietly(serverIP), prm);
            } catch (Exception e) {
                call.delete();
                return null;
            }
            // currentCall changes only after the INVITE was sent without an exception.
            currentCall = call;
            return call;
        }
        return null;
    }

    public void hangup() {
        if (!hasInitFinished) {
            LogUtil.warn("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "hangup failed , hasInitFinished is false" : "");
            return;
        }
        // hangupAllCalls2 acts only if a call is current when it runs, and then ends every call on
        // the endpoint.
        sipHandler.post(this::hangupAllCalls2);
    }

    /**
     * 功    能：设置Mute
     */
    public void mute(int nAdjustment) {
        // Audio media is checked here, but setMute reads currentCall again later on the SIP
        // thread; an exception there is caught and logged.
        if (currentCall == null || currentCall.getAudioMedia() == null || !hasInitFinished) {
            LogUtil.warn("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "mute failed , hasInitFinished =" + hasInitFinished : "");
            return;
        }
        // The value goes to adjustRxLevel, so it scales the received audio level.
        sipHandler.post(() -> setMute(nAdjustment));
    }

    /**
     * 功    能：获取登陆状态
     */
    public int getRegState() {
        return regState;
    }

    public long getRxPacketCount() {
        return rxPacketCount;
    }

    /**
     * 功    能：获取呼叫状态
     */
    public int getCallState() {
        return callState;
    }

    /**
     * 功    能：注册回调
     */
    public void setCallListener(CallStateListener callListener) {
        this.callListener = callListener;
    }

    /**
     * 功    能：发送信息
     */
    public void sendMessage(final String msg, final String remoteNumber) {
        if (!hasInitFinished) {
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "sendMsg failed hasInitFinished=: " + hasInitFinished : "");
            return;
        }
        // The status from sendMsg reaches the listener through onResult.
        sipHandler.post(() -> sendMsgInternal(msg, remoteNumber));
    }

    /**
     * 功    能：重新登陆
     */
    public void postReLogin() {
        sipHandler.post(this::reLogin);
    }

    /**
     * 功    能：重新 Invite
     */
    public void postReInvite() {
        LogUtil.warn("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "reInvite" : "");
        sipHandler.post(this::reinvite);
    }

    /**
     * 功    能：更新窗口
     */
    public void postUpdateVideoWindow(final VideoWindowHandle vidWH) {
        sipHandler.post(() -> updateVideoWindow(vidWH));
    }

    public void postUpdateStreamStats() {
        // Only refreshes rxPacketCount; callers read the result later with getRxPacketCount.
        sipHandler.post(this::updateStreamStats);
    }

    public void postUnregister(boolean isUnregister) {
        sipHandler.post(() -> unregister(isUnregister));
    }

    /**
     * 功    能：接通电话
     */
    public void answer() {
        if (!hasInitFinished) {
            LogUtil.warn("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "accept failed , hasInitFinished is false" : "");
            return;
        }
        sipHandler.post(this::answerCall);
    }

    // Synchronized with pollRegistration: the first poll, which may run at once on the scheduler,
    // waits until regFuture holds its own future.
    public final synchronized void scheduleRegistration(final boolean isRegistered) {
        if (account != null) {
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "setRegistration  .." : "");
            try {
                if (regFuture != null && !regFuture.isCancelled()) {
                    regFuture.cancel(true);
                }
                // The poll starts with no delay and repeats every 100 ms. With sipCount at 0, the
                // first poll posts the registration at once. With sipCount at 1, it keeps polling
                // until the count drops or the watchdog fires.
                final ScheduledFuture future = scheduler.scheduleWithFixedDelay(() -> pollRegistration(isRegistered), 0, 100, TimeUnit.MILLISECONDS);
                regFuture = future;
                // Watchdog: if this poller is still waiting after 1000 ms, resetRegistration forces
                // the registration through.
                AppExecutors.getMainThread().executeDelayed(() -> {
                    // A later scheduleRegistration or a finished poll replaces or nulls regFuture,
                    // so a stale watchdog from an earlier call does nothing.
                    if (regFuture == future) {
                        resetRegistration(isRegistered);
                    }
                }, 1000);
            } catch (Exception e) {
                LogUtil.warn("PjSipCoreImpl", "setRegistration  ..Exception = " + e.toString());
            }
        }
    }

    /**
     * Acts only on a valid current account, polling every 150 ms. With isMustDelete the first poll
     * is immediate and sipCount is ignored. Without it, the first poll waits 100 ms and sipCount
     * must also reach zero. msgCount must reach zero in both cases.
     */
    public final synchronized void deleteAccount(boolean isMustDelete) {
        try {
            if (account != null && account.isValid()) {
                SipAccount willDeleteAcc = account;
                LogUtil.debug("PjSipCoreImpl", "delete account  ..");
                if (deleteFuture != null && !deleteFuture.isCancelled()) {
                    deleteFuture.cancel(true);
                }
                final ScheduledFuture future = scheduler.scheduleWithFixedDelay(() -> pollDeleteAccount(isMustDelete, willDeleteAcc), isMustDelete ? 0 : 100,
                        150, TimeUnit.MILLISECONDS);
                deleteFuture = future;
                // After 5000 ms, resetAfterTimeout cancels this poller if it is still waiting.
                AppExecutors.getMainThread().executeDelayed(() -> {
                    // As with the registration watchdog, the identity check makes a watchdog left
                    // over from an earlier deletion a no-op.
                    if (deleteFuture == future) {
                        resetAfterTimeout();
                    }
                }, 5000);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    public final void resetRegistration(final boolean isRegistered) {
        // The poller has not finished within 1000 ms, so the wait is given up: sipCount is zeroed
        // and the registration is posted directly.
        if (regFuture != null && !regFuture.isDone()) {
            LogUtil.warn("PjSipCoreImpl", "after 1s, reset");
            setSipCount(0);
            regFuture.cancel(true);
            regFuture = null;
            postSetRegistration(isRegistered);
        }
    }

    public final void resetAfterTimeout() {
        // Cancels a deletion that is still waiting after 5000 ms and zeroes both counters. On this
        // path the captured account is not deleted.
        if (deleteFuture != null && !deleteFuture.isDone()) {
            LogUtil.warn("PjSipCoreImpl", "after 5s, reset .");
            deleteFuture.cancel(true);
            setMsgCount(0);
            setSipCount(0);
        }
    }

    /**
     * Sends a re-INVITE for the current call on the SIP thread; it does nothing when no call is
     * current and only logs errors.
     */
    public final void reinvite() {
        ensureEngineStarted();
        Call call = getCurrentCall();
        if (call == null) {
            return;
        }
        CallOpParam prm = new CallOpParam(true);
        try {
            call.reinvite(prm);
        } catch (Exception e) {
            LogUtil.warn("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "reInvite error=" + e.getMessage() : "");
            e.printStackTrace();
        }
    }

    public final void login(boolean isRegistered, String userName, String password, String serverIp) {
        ensureEngineStarted();
        int err;
        if (isRegistered) {
            err = loginInternal(userName, password, serverIp);
        } else {
            err = loginExternal(userName, password, serverIp);
        }
        // Only when a listener is set: regReady becomes false for 101 (bad input) and true
        // otherwise, and the listener gets onResult(err) followed by registration state 102.
        if (err != 0) {
            if (callListener != null) {
                PjSipCore.regReady = err != 101;
                callListener.onResult(err, "");
                callListener.onRegState(102);
            }
        }
    }

    public final void reLogin() {
        ensureEngineStarted();
        LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "reLogin..." : "");
        // Re-registers with true, but only for a valid account after init.
        if (account != null && account.isValid() && hasInitFinished) {
            try {
                scheduleRegistration(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Declines with status 486 and releases the call through sipHandler even when hangup throws.
     */
    public final void rejectIncomingCall(SipCall call) {
        CallOpParam prm = new CallOpParam();
        prm.setStatusCode(486);
        String threadName = Thread.currentThread().getName();
        LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "onIncomingCall ------currentThreadName=" + threadName : "");
        try {
            call.hangup(prm);
        } catch (Exception e) {
            //ignore
        }
        call.release(sipHandler);
    }

    /**
     * Takes the caller's user name from the remote URI, between the first ':' and the first '@'.
     * For example, "sip:1001@host" gives "1001". The name is stored as last_callinuser only when
     * it changed, and sendMsg uses it as the default recipient.
     */
    public final void handleIncomingCall(final SipCall call) {
        Runnable callback = new Runnable() {
            @Override
            public void run() {
                CallInfo ci;
                try {
                    ci = call.getInfo();
                } catch (Exception e) {
                    LogUtil.error("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "call.getInfo exception: " + e.getMessage() : "");
                    return;
                }

                String remoteContact = ci.getRemoteContact();
                String remoteUri = ci.getRemoteUri();
                LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "new callIn!! " + remoteContact + ",,, " + remoteUri : "");
                int nameBeginIdx = remoteUri.indexOf(":");
                int nameEndIdx = remoteUri.indexOf("@");
                if (nameBeginIdx > 0 && nameEndIdx > 0) {
                    String userName = remoteUri.substring((nameBeginIdx + 1), nameEndIdx);
                    LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "last CallIn user: " + userName : "");

                    if (!userName.equals(prefs.getStatus(AppHolder.application, "last_callinuser"))) {
                        prefs.setStatus(AppHolder.application, "last_callinuser", userName);
                    }
                }
            }
        };
        sipHandler.post(callback);
    }

    public final void handleIpChange2(IpChangeParam param) {
        ensureEngineStarted();
        int onIpChangeOP = SipManager.getInstance().getLastIpChangeOp();
        LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "handleIpChange onIpChangeOP=" + onIpChangeOP : "");
        // The endpoint handles the change only when the last IP-change operation recorded by
        // SipManager is 0 or 6; any other value is logged and skipped.
        if (onIpChangeOP == 0 || onIpChangeOP == 6) {
            try {
                SipManager.getInstance().getEndpoint().handleIpChange(param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.warn("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "do not handleIpChange because onIpChangeOP=" + onIpChangeOP : "");
        }
    }

    /**
     * Schedules setRegistration(false) through the pollers, reports 104 only if a listener is set,
     * and optionally deletes the account. Deletion here does not use isMustDelete, so it also
     * waits for sipCount.
     */
    public final void unregister(boolean isUnregister) {
        ensureEngineStarted();
        try {
            if (account != null) {
                scheduleRegistration(false);
                if (callListener != null) {
                    regState = 104;
                    callListener.onRegState(104);
                }
                if (isUnregister) {
                    deleteAccount(false);
                }
                PjSipCore.regReady = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendMsgInternal(String msg, final String remoteuri) {
        ensureEngineStarted();
        int status = sendMsg(msg, remoteuri);
        if (callListener != null) {
            callListener.onResult(status, "");
        }
    }

    /**
     * Answers the current call with 200 on the SIP thread. A null currentCall causes an exception
     * that the catch logs.
     */
    public final void answerCall() {
        ensureEngineStarted();
        long startTime = System.currentTimeMillis();
        CallOpParam prm = new CallOpParam();
        prm.setStatusCode(200);
        try {
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "answer" : "");
            currentCall.answer(prm);
        } catch (Exception e) {
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "accept exception " + e.toString() : "");
        }
        LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "accept finish time= " + (System.currentTimeMillis() - startTime) : "");
    }

    public final void postSetRegistration(final boolean isRegistered) {
        // The time is taken when the task is posted, so the later log includes both the queue wait
        // and the setRegistration call.
        long startTime = System.currentTimeMillis();
        sipHandler.post(() -> setRegistrationAsync(isRegistered, startTime));
    }

    /**
     * Compares the stored encrypted strings by equals. The mode matches when isRegistered equals
     * the account's auto-register flag, so internal logins match true and external logins match
     * false.
     */
    public final boolean isSameAccount(SipAccount sipAccount, String userName, String password, String serverIp, boolean isRegistered) {
        if (sipAccount == null) {
            return false;
        }
        return sipAccount.getUser().equals(userName) && sipAccount.getPassword().equals(password) && sipAccount.getHost().equals(serverIp) && (
                (isRegistered && sipAccount.isAutoRegister()) || (!isRegistered && !sipAccount.isAutoRegister()));
    }

    public Handler getHandler() {
        return sipHandler;
    }

    /**
     * run2 runs on the SIP thread after the engine is initialized, and before hasInitFinished
     * becomes true.
     */
    public interface InitCallback {
        public void run2();
    }

    /**
     * 功    能：注册
     */
    public final void setRegistrationAsync(boolean isRegistered, long startTime) {
        ensureEngineStarted();
        try {
            if (account != null && account.isValid()) {
                account.setRegistration(isRegistered);
                setSipCount(sipCount + 1);
                LogUtil.warn("PjSipCoreImpl", "---------setRegistration time=" + (System.currentTimeMillis() - startTime));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.warn("PjSipCoreImpl", "---------setRegistration error,sipCount=" + sipCount + " time=" + (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * 功    能：根据条件删除注册的账号
     */
    public final synchronized void pollDeleteAccount(final boolean isMustDelete, final SipAccount willDeleteAcc) {
        // With isMustDelete set, only msgCount matters. For example, msgCount 0 and sipCount 2
        // allows deletion only when isMustDelete is true.
        boolean isSipCanDelete = (isMustDelete || sipCount <= 0);
        if (msgCount <= 0 && isSipCanDelete) {
            LogUtil.warn("PjSipCoreImpl", "now can delete account  ..");
            final long startTime = System.currentTimeMillis();
            sipHandler.post(() -> deleteAccountNow(willDeleteAcc, startTime));
            // deleteFuture is already assigned here, because deleteAccount holds this object's
            // lock until it stores the future. The registration poller is stopped as well, since
            // its account is about to be deleted.
            deleteFuture.cancel(true);
            deleteFuture = null;

            if (regFuture != null) {
                regFuture.cancel(true);
                regFuture = null;
            }
        } else {
            LogUtil.warn("PjSipCoreImpl", "delete account  ..msgCount=" + msgCount + " sipCount=" + sipCount);
        }
    }

    /**
     * Zeroes both counters and deletes the captured account; the account field itself is not
     * cleared here.
     */
    public final void deleteAccountNow(SipAccount willDeleteAcc, long startTime) {
        ensureEngineStarted();
        setMsgCount(0);
        setSipCount(0);
        willDeleteAcc.delete();
        LogUtil.warn("PjSipCoreImpl", "---------deleteAccount time=" + (System.currentTimeMillis() - startTime));
    }

    /**
     * 功    能：等待 sip 计数清零后设置注册
     */
    public final synchronized void pollRegistration(boolean isRegistered) {
        // The poller cancels itself before posting, so each scheduleRegistration leads to at most
        // one setRegistrationAsync from this path.
        if (getSipCount() > 0) {
            LogUtil.warn("PjSipCoreImpl", "setRegistration  ..msgCount=" + getMsgCount() + " sipCount=" + getSipCount());
        } else {
            LogUtil.warn("PjSipCoreImpl", "now can setRegistration.");
            regFuture.cancel(true);
            regFuture = null;
            postSetRegistration(isRegistered);
        }
    }

    public static int getSipCount() {
        return sipCount;
    }

    public static int getMsgCount() {
        return msgCount;
    }

    public final void ensureEngineStarted() {
        // SipManager.registerCurrentThread runs on whatever thread the main-thread executor uses,
        // asynchronously with respect to the caller.
        AppExecutors.getMainThread().execute(new Runnable() {
            @Override public void run() {
                SipManager.registerCurrentThread();
            }
        });
    }

    /**
     * Returns -1 when not registered (regState other than 101), while logging in, when the buddy
     * is missing, for invalid JSON, or when the send throws. It returns 111 when no recipient is
     * known, 112 when there is no valid account, and 0 once the message is handed to the buddy.
     */
    public int sendMsg(final String msg, String remoteUriParam) {

        LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "sendMsg----param: " + msg : "");
        if (regState != 101) {
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "sendMsg error ---mRegState=" + regState : "");
            return -1;
        }

        String remoteUri = remoteUriParam;
        if (remoteUriParam == null) {
            // A null recipient falls back to the last incoming caller saved by handleIncomingCall.
            remoteUri = prefs.getStatus(AppHolder.application, "last_callinuser");
        }
        if (TextUtils.isEmpty(remoteUri)) {
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "sendMsg------ no record callin user!!" : "");
            return 111;
        }

        if (account == null || !account.isValid()) {
            return 112;
        }
        if (isLoggingIn) {
            LogUtil.error("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "SendMsg when isLogining ,so return " : "");
            return -1;
        }
        // The recipient and host are decrypted into a URI, so a stored last_callinuser is passed
        // through decryptQuietly as well.
        String remoteuri = "sip:" + CryptoUtil.decryptQuietly(remoteUri) + "@" + CryptoUtil.decryptQuietly(account.getHost());

        SipBuddy buddy = account.getOrCreateBuddy(remoteuri);
        if (buddy == null) {
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "Create Buddy failed" : "");
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "Create Buddy Account ID: " + account.getId() + ", isValid: " + account.isValid() : "");
            return -1;
        }

        buddy.setListener(this.buddyCallback);
        SendInstantMessageParam prm = new SendInstantMessageParam();
        long nowMillis = System.currentTimeMillis();
        try {
            // msg must be JSON object text; a "timestamp" field in milliseconds is added or
            // overwritten before sending.
            JSONObject jsonObject = new JSONObject(msg);
            jsonObject.put("timestamp", nowMillis);
            prm.setContent(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }

        try {
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "SendMsg:------Now time: " + nowMillis : "");
            // Counted before the send, so account deletion waits for it; the count is undone only
            // when the send throws.
            setMsgCount(msgCount + 1);
            buddy.sendInstantMessage(prm);
        } catch (Exception e) {
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "SendMsg:Exception= " + e.getMessage() : "");
            setMsgCount(msgCount - 1);
            return -1;
        }
        return 0;
    }

    public final void hangupAllCalls2() {
        // Does nothing unless a call is current; otherwise every endpoint call is ended.
        ensureEngineStarted();

        if (currentCall != null) {
            CallOpParam prm = new CallOpParam();
            prm.setStatusCode(603);
            try {
                LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "hangupAllCalls" : "");
                engine.getEndpoint().hangupAllCalls();
            } catch (Exception e) {
                LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "hangup exception " + e.toString() : "");
            }
        }
    }

    public final void setMute(int introLevel) {
        ensureEngineStarted();
        try {
            int level = introLevel;
            currentCall.getAudioMedia().adjustRxLevel(level);
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "set Mute: " + level : "");
        } catch (Exception e) {
            LogUtil.debug("PjSipCoreImpl", DeviceUtil.isTabletOverrideEnabled() ? "mute exception " + e.toString() : "");
            e.printStackTrace();
        }
    }

    public final void initSip(InitCallback listener) {
        // Initializes the engine before the callback runs, so run2 sees a ready engine;
        // hasInitFinished is set last.
        engine.init(false, false);
        ensureEngineStarted();
        if (listener != null) {
            listener.run2();
        }
        hasInitFinished = true;
    }

    public final void updateVideoWindow(final VideoWindowHandle vidWH) {
        ensureEngineStarted();
        long nowtime = System.currentTimeMillis();
        try {
            // A null current call or missing video window throws here, and the catch only prints
            // it.
            getCurrentCall().getVideoWindow().setWindow(vidWH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.info("PjSipCoreImpl", "updateVideoWindow time=" + (System.currentTimeMillis() - nowtime));
    }

    public final void updateStreamStats() {
        ensureEngineStarted();
        final Call call = getCurrentCall();
        if (call == null) {
            return;
        }
        long startTime = System.currentTimeMillis();
        try {
            CallInfo callInfo = call.getInfo();
            if (callInfo == null) {
                LogUtil.warn("PjSipCoreImpl", "call info is null.. ");
            } else {
                final CallMediaInfoVector callMediaInfoVector = callInfo.getMedia();
                if (callMediaInfoVector != null) {
                    // Scans the media from last to first and stops at the first active video
                    // stream, whether or not it has stats.
                    for (int i = callMediaInfoVector.size() - 1; i >= 0; i--) {
                        CallMediaInfo callMediaInfo = callMediaInfoVector.get(i);
                        if (callMediaInfo != null) {
                            int state = callMediaInfo.getStatus();
                            int type = callMediaInfo.getType();
                            // active video media only
                            if (type == 2 && state == 1) {
                                StreamStat streamStat = call.getStreamStat(i);
                                if (streamStat != null) {
                                    long packetsIn = streamStat.getRtcp().getRxStat().getPkt();
                                    // A zero reading keeps the previous count. For example, an
                                    // earlier 350 stays 350 when the new reading is 0.
                                    if (packetsIn != 0) {
                                        rxPacketCount = packetsIn;
                                    }
                                    LogUtil.info("PjSipCoreImpl", "streamStat = " + packetsIn);
                                    break;
                                } else {
                                    LogUtil.warn("PjSipCoreImpl", "streamStat is null.. ");
                                    break;
                                }
                            }
                        } else {
                            LogUtil.warn("PjSipCoreImpl", "callMediaInfo is null..i= " + i);
                        }
                    }
                } else {
                    LogUtil.warn("PjSipCoreImpl", "CallMediaInfoVector is null.. ");
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        LogUtil.debug("dump", "get video data time=" + (System.currentTimeMillis() - startTime));
    }

    public final void saveSettings() {
        // Runs as the first task on the SIP thread, before initSip.
        prefs.initialize();
    }
}
