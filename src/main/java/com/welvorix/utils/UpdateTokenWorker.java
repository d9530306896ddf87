/*
 * Runs as a WorkManager job that checks whether the push token still has to be registered with the
 * server. The input data "pushType" chooses the Huawei or FCM channel. When an update is needed,
 * the job makes sure a token is stored in encrypted prefs: a Huawei token is fetched in the same
 * call, and an FCM token through a completion callback. It then queues pushTokenToServer on the
 * network executor, which registers the token and saves the outcome. The keys fcm_message_token,
 * hua_wei_token and register_token_status are the state shared between these steps.
 */
package com.welvorix.utils;

import com.google.android.gms.tasks.Task;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import java.util.concurrent.Executor;

import app.push.manager.GooglePushManager;
import app.push.manager.PushMessageHelper;

import app.util2.PrefsUtil;
import app.util2.AppExecutors;
import app.util2.LogUtil;
import app.util2.CryptoUtil;
import app.util2.DeviceUtil;


import app.util3.AppUtils;
import app.util3.PushChannel;

import app.login.LoginSettings;
import app.login.ServerConfig;

import app.auth.AppEnvironment;

import app.net.AddressBuilder;

import app.config.ConfigReader;

public class UpdateTokenWorker extends Worker {

    public String TAG = UpdateTokenWorker.class.getSimpleName();
    /**
     * Stays FCM unless doWork finds exactly "HUAWEI" in the input data, so a missing or unknown
     * value keeps FCM.
     */
    public PushChannel pushType = PushChannel.FCM;
    public UpdateTokenWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public interface TokenCallback {
        void onResult(String token);
    }

    /**
     * Turns a finished Task into the callback value: null on failure, or the result string on
     * success. Log text is built only when the tablet override is on, and an empty message is
     * logged otherwise. With a null callback the result is dropped.
     */
    public final void handleTokenResult(UpdateTokenWorker.TokenCallback callback,
                                   Task task) {
        String token = "";
        if (!task.isSuccessful()) {
            String e = DeviceUtil.isTabletOverrideEnabled() ? "getInstanceId failed" + task.getException() : "";
            LogUtil.debug(TAG, e);
            token = null;
        } else {
            token = (String) task.getResult();
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "------- get FCM token: " + token : "");
        }

        if (null != callback) {
            callback.onResult(token);
        }
    }

    /**
     * The stored token is read only to check that one exists, because registerPushToken is given
     * just the channel. The result, with a "yyyy-MM-dd HH:mm:ss" timestamp, goes to
     * GooglePushManager. With no stored token, nothing is sent or saved.
     */
    public final void pushTokenToServer() {
        String deviceToken = "";
        if (pushType == PushChannel.HUAWEI) {
            deviceToken = PrefsUtil.getEncrypted(getApplicationContext(),
                    "hua_wei_token");
        } else {
            deviceToken = PrefsUtil.getEncrypted(getApplicationContext(),
                    "fcm_message_token");
        }
        if (!TextUtils.isEmpty(deviceToken)) {
            boolean result = PushMessageHelper.registerPushToken(pushType);
            String time = AppUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
            String msg = "token push result=" + result;
            LogUtil.debug(TAG, msg);
            GooglePushManager.getInstance().saveRegisterStatus(result, time);
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        LogUtil.warn(TAG, "UpdateTokenWorker....check token update state");
        String pushTypeStr = getInputData().getString("pushType");

        // Calling equals on the constant means a null pushTypeStr simply leaves FCM in place.
        if (PushChannel.HUAWEI.name().equals(pushTypeStr)) {
            pushType = PushChannel.HUAWEI;
        }
        // When an update is needed, the run asks for a retry, so it checks again after the
        // backoff delay instead of waiting for the next period.
        if (needsTokenUpdate()) {
            LogUtil.warn(TAG, "UpdateTokenWorker....need to update token");
            if (pushType == PushChannel.HUAWEI) {
                String hmsToken = "";
                hmsToken = PrefsUtil.getEncrypted(getApplicationContext(),
                        "hua_wei_token");
                // If a Huawei token is already stored, this run pushes it without fetching a new
                // one.
                if (TextUtils.isEmpty(hmsToken)) {
                    LogUtil.warn(TAG, "UpdateTokenWorker....need to update token");
                    String appId = ConfigReader.
                            fromContext(getApplicationContext()).
                            getString("client/app_id");
                    try {
                        // This call blocks, which is allowed because doWork runs off the main
                        // thread. On ApiException, hmsToken stays empty and nothing is stored.
                        hmsToken = HmsInstanceId.getInstance(getApplicationContext()).getToken(appId, "HCM");
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                    LogUtil.debug(TAG, !DeviceUtil.isTabletOverrideEnabled() ? "" : "------need to get HuaWei token is: " + hmsToken);
                    if (!TextUtils.isEmpty(hmsToken)) {
                        PrefsUtil.putEncrypted(getApplicationContext(),
                                "hua_wei_token",
                                hmsToken);
                        // A new token clears the registration time and sets the status to Fail, so
                        // needsTokenUpdate keeps returning true until the status reads Success.
                        PrefsUtil.putEncrypted(getApplicationContext(),
                                "register_token_time",
                                "");
                        PrefsUtil.putEncrypted(getApplicationContext(),
                                "register_token_status",
                                "Fail");
                    }
                }
                // Runs even when no token was obtained. In that case pushTokenToServer finds the
                // stored token empty and stops.
                schedulePushTask();
            } else {
                //only support fcm and hms push
                String fcmToken = "";
                fcmToken = PrefsUtil.getEncrypted(getApplicationContext(),
                        "fcm_message_token");

                if (TextUtils.isEmpty(fcmToken)) {
                    // The listener may fire after doWork has already returned retry.
                    // onFcmTokenReceived then stores the token and queues the push.
                    requestFcmToken(this::onFcmTokenReceived);
                } else {
                    schedulePushTask();
                }
            }
            return ListenableWorker.Result.retry();
        }
        return ListenableWorker.Result.success();
    }

    /**
     * The completion listener goes through handleTokenResult, so a failed fetch reaches the
     * callback as null.
     */
    public final void requestFcmToken(UpdateTokenWorker.TokenCallback callback) {
        LogUtil.debug(TAG,
                DeviceUtil.isTabletOverrideEnabled() ? "get token...":"");
        FirebaseMessaging.getInstance().getToken().
                addOnCompleteListener(task -> handleTokenResult(callback, task));
    }

    /**
     * Does the same bookkeeping as the Huawei branch. The push is queued even for a null or empty
     * token, and pushTokenToServer then finds no stored token.
     */
    public final void onFcmTokenReceived(String token) {
        String token1 = DeviceUtil.isTabletOverrideEnabled() ? "-------need to get-- fcm token is: " + token : "";
        LogUtil.debug(TAG, token1);
        if (!TextUtils.isEmpty(token)) {
            PrefsUtil.putEncrypted(getApplicationContext(),
                    "fcm_message_token",
                    token);
            PrefsUtil.putEncrypted(getApplicationContext(),
                    "register_token_time",
                    "");
            PrefsUtil.putEncrypted(getApplicationContext(),
                    "register_token_status",
                    "Fail");
        }
        schedulePushTask();
    }

    /**
     * Queues the push so doWork is not held up by it. If AppExecutors returns no executor, the
     * push is skipped.
     */
    public void schedulePushTask() {
        Executor workIO = AppExecutors.getNetworkIO();
        if (null != workIO) {
            workIO.execute(this::pushTokenToServer);
        }
    }

    /**
     * Returns false after a LAN login or when login is disabled. Otherwise it returns true only
     * when the decrypted and built server address and the username are both non-empty and the
     * decrypted register_token_status is not "Success". For example, a status of "Fail" gives true
     * and "Success" gives false.
     */
    public boolean needsTokenUpdate() {
        boolean ret = false;
        LoginSettings dao = new LoginSettings(getApplicationContext());
        if (dao.isLastLoginLan()) return ret;

        LoginSettings dao1 = new LoginSettings(getApplicationContext());
        if (!dao1.isLoginEnabled()) {
            LogUtil.debug(TAG, !DeviceUtil.isTabletOverrideEnabled() ? "" :
                    "register...dao.isAutoLogin() = " + dao1.isLoginEnabled());
            return ret;
        }
        LoginSettings sessionDao = new LoginSettings(AppEnvironment.application);
        ServerConfig lastLogin = sessionDao.getLastLoginConfig();
        String lastLgUsrName = lastLogin.username;
        String lastAddrWithoutScheme = CryptoUtil.decryptQuietly(lastLogin.serverAddress);

        lastAddrWithoutScheme = AddressBuilder.build(lastAddrWithoutScheme);
        return !TextUtils.isEmpty(lastAddrWithoutScheme)
                && !TextUtils.isEmpty(lastLgUsrName) &&
                !"Success".equals(
                        CryptoUtil.decryptQuietly(PrefsUtil.getEncrypted(getApplicationContext(),
                                "register_token_status")));
    }
}
