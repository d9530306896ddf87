/*
 * Gets a push token from FCM, or from Huawei on Huawei EMUI devices without Google services, and
 * stores it encrypted in preferences. It then uploads it to the notification server through
 * PushMessageHelper and records the outcome as a Success or Fail status with a time. The path runs
 * registerPush, then getToken or fetchHuaweiToken, then updateTokenToServer, then
 * pushTokenToServer on the network executor. A missing token, a Huawei token error or a failed
 * upload posts message 1 to a private handler thread after 5000 ms, which calls registerPush
 * again. A success cancels that retry. The shared singleton also unbinds the device when login is
 * disabled and schedules a periodic token-update worker.
 */
package app.push.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.work.BackoffPolicy;
import androidx.work.Data;

import com.welvorix.digides.schneider.base.DigidesApplication;
import com.welvorix.utils.UpdateTokenWorker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.auth.AppEnvironment;

import app.config.ConfigReader;

import app.login.LoginSettings;
import app.login.ServerConfig;

import com.google.android.gms.tasks.Task;

import app.util2.AppExecutors;
import app.util2.CryptoUtil;
import app.util2.DeviceUtil;
import app.util2.LogUtil;
import app.util2.PrefsUtil;

import app.util3.AppUtils;
import app.util3.PushChannel;
import app.util3.PushUtil;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.net.AddressBuilder;

public class GooglePushManager {
    private static final String TAG = "GooglePushManager";
    /**
     * Lazily created by getInstance; every field below belongs to that one shared instance.
     */
    public static GooglePushManager sharedInstance;
    public RegisterListener listener;
    public final int maxRetryCount = 5;
    public Handler handler;
    /**
     * True only after a failed FCM fetch when no earlier FCM token is stored; isFcmTokenFailed
     * reports it only while pushType is FCM.
     */
    public boolean fcmTokenFailed = false;
    /**
     * Only read and written through isTokenDialogShown and setTokenDialogShown; nothing else in
     * this class changes it.
     */
    public boolean registerRunning = false;
    /**
     * Starts as FCM and is overwritten by every resolvePushType call; startUpdateTokenWorker
     * passes its current name to the worker.
     */
    public PushChannel pushType;
    public Context context;

    public GooglePushManager() {
        this.pushType = PushChannel.FCM;
        this.context = AppEnvironment.application;
        // Each instance starts its own looper thread, so registerPush retries run off the main
        // thread and one at a time.
        HandlerThread handlerThread = new HandlerThread("auto_register_thread");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                // message 1 triggers a new registration attempt
                if (msg.what == 1) {
                    // registerPush first removes any other pending message 1, so retries queued
                    // from several paths collapse into one.
                    GooglePushManager.this.registerPush();
                }

            }
        };
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances, each with its own
     * handler thread.
     */
    public static synchronized GooglePushManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new GooglePushManager();
        }

        return sharedInstance;
    }

    /**
     * Runs on the network executor from checkAutoUnbind. The status is reset to Fail with an empty
     * time only when the server confirms; otherwise the stored Success stays, and a later
     * checkAutoUnbind tries again.
     */
    public final void autoUnbind(ServerConfig server) {
        boolean isSuccess = PushMessageHelper.unbindDevice(server.serverAddress, server.username);
        LogUtil.debug(TAG, "auto unbind,isSuccess = " + isSuccess);
        if (isSuccess) {
            this.saveRegisterStatus(false, "");
        }

    }

    /**
     * The stored token of the freshly resolved channel is read only to check that it exists, since
     * registerPushToken reads it again itself. This cycle repeats every 5 seconds until an upload
     * succeeds or stopRegister clears the queue.
     */
    public final void pushTokenToServer() {
        this.pushType = this.resolvePushType();
        String token = "";
        if (this.pushType == PushChannel.HUAWEI) {
            token = PrefsUtil.getEncrypted(this.context, "hua_wei_token");
        } else {
            token = PrefsUtil.getEncrypted(this.context, "fcm_message_token");
        }
        if (!TextUtils.isEmpty(token)) {
            boolean isSuccess = PushMessageHelper.registerPushToken(this.pushType);
            // Captured after the request returns, so the stored time marks when the server
            // answered.
            String registerTime = AppUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
            LogUtil.debug(TAG, "token push result=" + isSuccess);
            if (isSuccess) {
                this.saveRegisterStatus(isSuccess, registerTime);
                // Drops any retry queued meanwhile by another path, so a success ends the cycle.
                this.stopRegister();
            } else {
                this.handler.sendEmptyMessageDelayed(1, 5000L);
            }
        } else {
            this.handler.sendEmptyMessageDelayed(1, 5000L);
        }
    }

    /**
     * Google services win whenever they are available. Only a device that is both Huawei and EMUI
     * without them gets HUAWEI; every other case falls back to FCM. The choice is also stored in
     * pushType.
     */
    public final PushChannel resolvePushType() {
        if (PushUtil.isGoogleServiceAvailable()) {
            this.pushType = PushChannel.FCM;
        } else {
            boolean isHuaWeiPhone = PushUtil.isHuaweiDevice();
            LogUtil.info(TAG, " not canGoogleService=  isHuaWeiPhone:" + isHuaWeiPhone);
            if (isHuaWeiPhone && PushUtil.isEmuiDevice()) {
                LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "can use huawei push" : "");
                this.pushType = PushChannel.HUAWEI;
            } else {
                this.pushType = PushChannel.FCM;
            }

            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "it's huawei phone=" + isHuaWeiPhone + " pushType=" + this.pushType.name() : "");
        }
        return this.pushType;
    }

    /**
     * The stored status is only logged. The upload always runs, on the network executor, and is
     * skipped without notice if that executor is null.
     */
    public void updateTokenToServer() {
        String state = PrefsUtil.getEncrypted(this.context, "register_token_status");
        LogUtil.info(TAG, "updateTokenToServer,state=" + CryptoUtil.decryptQuietly(state));
        Executor executor = AppExecutors.getNetworkIO();
        if (executor != null) {
            executor.execute(this::pushTokenToServer);
        }
    }

    /**
     * A Fail status always clears the time, so a stale success time never sits next to Fail.
     */
    public void saveRegisterStatus(boolean isSuccess, String time) {
        if (isSuccess) {
            PrefsUtil.putEncrypted(this.context, "register_token_time", time);
            PrefsUtil.putEncrypted(this.context, "register_token_status", "Success");
        } else {
            PrefsUtil.putEncrypted(this.context, "register_token_status", "Fail");
            PrefsUtil.putEncrypted(this.context, "register_token_time", "");
        }

    }

    public void setListener(RegisterListener listener) {
        this.listener = listener;
    }

    /**
     * Entry point both for the first attempt and for every retry. It returns without scheduling a
     * retry when the last login was LAN, or when the server address or account is empty, so
     * retrying stops until something calls this again.
     */
    public void registerPush() {
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "register..." : "");
        this.stopRegister();
        LoginSettings loginSettings = new LoginSettings(AppEnvironment.application);
        if (loginSettings.isLastLoginLan()) {
            return;
        }

        ServerConfig lastLoginInfo = loginSettings.getLastLoginConfig();
        String account = lastLoginInfo.username;
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "register...lastLoginInfo.mServer=" + lastLoginInfo.serverAddress : "");
        // The stored server address is decrypted before AddressBuilder turns it into a host; an
        // empty host means there is no usable server.
        if (TextUtils.isEmpty(AddressBuilder.buildAddress(CryptoUtil.decryptQuietly(lastLoginInfo.serverAddress))) || TextUtils.isEmpty(account)) {
            return;
        }

        PushChannel curPushType = this.resolvePushType();
        if (curPushType == PushChannel.HUAWEI) {
            this.fetchHuaweiTokenAsync();
        } else {
            this.getToken();
        }
    }

    /**
     * WorkManager.cancelAllWork cancels every job of the app, not only this tag. It then enqueues
     * one 15-minute periodic job that needs a network connection and backs off exponentially from
     * 2 minutes.
     */
    public void startUpdateTokenWorker() {
        LogUtil.debug(TAG, "startUpdateTokenWorker....");
        this.cancelAllWorkers();
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // pushType is read as it stands, so call this after resolvePushType has set the intended
        // channel.
        Data data = new Data.Builder().putString("pushType", this.pushType.name()).build();
        PeriodicWorkRequest updateTokenWorker =
                new PeriodicWorkRequest.Builder(UpdateTokenWorker.class, 15L, TimeUnit.MINUTES)
                        .setConstraints(constraints)
                        .setInputData(data)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2L, TimeUnit.MINUTES)
                        .addTag("Period UploadToken")
                        .build();
        WorkManager.getInstance(DigidesApplication.getAppContext()).enqueue(updateTokenWorker);
    }

    public void cancelAllWorkers() {
        LogUtil.debug(TAG, "cancelAllWorker....");
        WorkManager.getInstance(DigidesApplication.getAppContext()).cancelAllWork();
    }

    public final void getToken() {
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "get token..." : "");
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::onFcmTokenComplete);
    }

    /**
     * A failed fetch counts as a failure only when no FCM token is stored yet. A failed task with
     * an empty stored token notifies the listener; a failed task with an older token present does
     * not. A new token that differs from the stored one replaces it and resets the status to Fail,
     * so the upload is redone. updateTokenToServer runs in every case.
     */
    public final void onFcmTokenComplete(Task task) {
        String token = null;
        if (!task.isSuccessful()) {
            this.fcmTokenFailed = true;
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "getInstanceId failed:" + task.getException() : "");
        } else {
            this.fcmTokenFailed = false;
            token = (String) task.getResult();
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "------- get FCM token: " + token : "");
        }

        String oldFcmToken = CryptoUtil.decryptQuietly(PrefsUtil.getEncrypted(this.context, "fcm_message_token"));
        if (!TextUtils.isEmpty(oldFcmToken)) {
            this.fcmTokenFailed = false;
        }

        if (this.fcmTokenFailed && this.listener != null) {
            this.listener.onRegisterFailed();
        }

        if (!TextUtils.isEmpty(token) && !token.equals(oldFcmToken)) {
            PrefsUtil.putEncrypted(this.context, "fcm_message_token", token);
            PrefsUtil.putEncrypted(this.context, "register_token_time", "");
            PrefsUtil.putEncrypted(this.context, "register_token_status", "Fail");
        }

        this.updateTokenToServer();
    }

    /**
     * Moves the blocking Huawei token fetch off the calling thread onto the disk IO executor.
     */
    public final void fetchHuaweiTokenAsync() {
        AppExecutors.getDiskIO().execute(this::fetchHuaweiToken);
    }

    /**
     * Runs on the disk IO executor. On ApiException nothing is stored, no update is sent and a
     * retry is scheduled.
     */
    public final void fetchHuaweiToken() {
        String appId = null;
        try {
            // The app id comes from the client/app_id entry read by ConfigReader and is requested
            // with the HCM scope.
            appId = ConfigReader.getInstance(this.context).getString("client/app_id");
            String token = HmsInstanceId.getInstance(this.context).getToken(appId, "HCM");
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "--------- HuaWei token is: " + token : "");
            String oldHuaWeiToken = CryptoUtil.decryptQuietly(PrefsUtil.getEncrypted(this.context, "hua_wei_token"));
            // As on the FCM path, only a changed non-empty token is stored, and it forces a fresh
            // upload by resetting the status.
            if (!TextUtils.isEmpty(token) && !token.equals(oldHuaWeiToken)) {
                PrefsUtil.putEncrypted(this.context, "hua_wei_token", token);
                PrefsUtil.putEncrypted(this.context, "register_token_time", "");
                PrefsUtil.putEncrypted(this.context, "register_token_status", "Fail");
            }

            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "--------- HuaWei token is: " + PrefsUtil.getEncrypted(this.context, "hua_wei_token") : "");
            this.updateTokenToServer();
        } catch (ApiException e) {
            e.printStackTrace();
            this.handler.sendEmptyMessageDelayed(1, 5000L);
        }

    }

    /**
     * Only message 1 is ever posted, so this cancels every pending retry; a retry that is already
     * running is not stopped.
     */
    public void stopRegister() {
        if (this.handler.hasMessages(1)) {
            LogUtil.debug(TAG, "stop register....");
            this.handler.removeMessages(1);
        }
    }

    public boolean isTokenDialogShown() {
        return this.registerRunning;
    }

    public void setTokenDialogShown(boolean r) {
        this.registerRunning = r;
    }

    /**
     * Unbinds only when the stored status is Success and login is no longer enabled. Pending
     * retries are cancelled first, so a new registration does not follow the unbind. LAN logins,
     * and configs missing a user or server, are left untouched.
     */
    public void checkAutoUnbind() {
        String state = PrefsUtil.getEncrypted(this.context, "register_token_status");
        state = CryptoUtil.decryptQuietly(state);
        LoginSettings loginSettings = new LoginSettings(this.context);
        boolean isEnable = loginSettings.isLoginEnabled();
        if ("Success".equals(state) && !isEnable) {
            this.stopRegister();
            LogUtil.warn(TAG, "need to auto unbind...");
            ServerConfig lastLoginInfo = loginSettings.getLastLoginConfig();
            if (lastLoginInfo != null) {
                if (!loginSettings.isLastLoginLan() && !TextUtils.isEmpty(lastLoginInfo.username) && !TextUtils.isEmpty(lastLoginInfo.serverAddress)) {
                    AppExecutors.getNetworkIO().execute(() -> {
                        this.autoUnbind(lastLoginInfo);
                    });
                }
            }
        }
    }

    /**
     * On the HUAWEI channel this always reports false, whatever fcmTokenFailed holds.
     */
    public boolean isFcmTokenFailed() {
        return this.pushType == PushChannel.FCM ? this.fcmTokenFailed : false;
    }

    /**
     * Called from onFcmTokenComplete on the thread where Firebase delivers task completion.
     */
    public interface RegisterListener {
        void onRegisterFailed();
    }
}
