/*
 * Builds and posts the JSON bodies that bind and unbind this device's push token for the logged-in
 * account on the notification server at port 12090. registerPushToken takes the host from
 * ServerPrefs.getExServer, mapping the web host to the API host. It collects the stored token of
 * the requested channel and formats the body through buildRegisterBody. unbindDeviceWithExtra
 * posts an account-only body to the unregister action. Both count a request as successful only
 * when the reply's reason is exactly Success. An empty reply or unparsable JSON gives false.
 */
package app.push.manager;

import android.text.TextUtils;

import com.welvorix.digides.schneider.base.DigidesApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.AppEnvironment;

import app.http.HttpUtil;

import app.login.LoginSettings;
import app.login.ServerConfig;

import app.net.AddressBuilder;

import app.util2.CryptoUtil;
import app.util2.DeviceUtil;
import app.util2.LogUtil;
import app.util2.ObjectEquals;
import app.util2.PrefsUtil;

import app.util3.AppUtils;
import app.util3.PushChannel;
import app.util3.RingUtil;
import app.util3.ServerPrefs;

public abstract class PushMessageHelper {
    private static final String TAG = "PushMessageHelper";
    /**
     * Used as the last path segment of the URL; being public and non-final, a change affects every
     * later request.
     */
    public static String registerAction = "register";
    public static String unregisterAction = "unregister";
    /**
     * Emits only keys of token that have non-empty values in both maps. Each key adds a leading
     * comma, which substring(1) later strips. For example, cert {fcm:999} and token {fcm:T} give
     * "fcm":"999" and "fcm":"T". Returns null when no key qualifies, and the caller treats that as
     * failure.
     */
    public static String buildRegisterBody(String userStr, Map<String,String> cert, Map<String,String> token) {
        String certJson = "";
        String tokenJson = "";
        for (String key : token.keySet()) {
            String value1 = cert.get(key);
            String value2 = token.get(key);
            if (!TextUtils.isEmpty(value1) && !TextUtils.isEmpty(value2)) {
                certJson = certJson + String.format(",\"%s\":\"%s\"", key, cert.get(key));
                tokenJson = tokenJson + String.format(",\"%s\":\"%s\"", key, token.get(key));
            }
        }
        if (!TextUtils.isEmpty(certJson) && !TextUtils.isEmpty(tokenJson)) {
            // The ringtone name serves both as the raw sound path and as the Android channel id.
            String sound = "/raw/" + RingUtil.getRingtoneName(DigidesApplication.getAppContext());
            String androidChannelId = RingUtil.getRingtoneName(DigidesApplication.getAppContext());
            // userStr arrives encrypted. It is decrypted, then encoded with encryptForUrl, the
            // same encoding used for the device model.
            String speChars = CryptoUtil.decryptQuietly(userStr);
            String account = CryptoUtil.encryptForUrl(speChars);
            String phoneModel = AppUtils.getDeviceModel();
            String body = String.format("{\"account\":\"%s\",\"cert\":{%s},\"token\":{%s},\"sound\":\"%s\",\"androidChannelId\":\"%s\",\"bindPhone\":\"%s\"}",
                    account, certJson.substring(1), tokenJson.substring(1), sound, androidChannelId, CryptoUtil.encryptForUrl(phoneModel));
            return body;
        }
        return null;
    }
    /**
     * A blocking network call, run by pushTokenToServer on the network executor. For a LAN login
     * urlPath stays null, so it returns false without making a request.
     */
    public static boolean registerPushToken(PushChannel pushChannel) {
        boolean isLastLoginLan = new LoginSettings(AppEnvironment.application).isLastLoginLan();
        String accounts = null;
        String urlPath = null;
        if (!isLastLoginLan) {
            ServerConfig server = (new LoginSettings(AppEnvironment.application)).getLastLoginConfig();
            accounts = server.username;
            String decryptCache = ServerPrefs.getExServer(AppEnvironment.application);
            String ex = CryptoUtil.decryptQuietly(decryptCache);
            String address = AddressBuilder.buildAddress(ex);
            AppUtils.switchServerUrl(server.serverAddress);
            // the web host is replaced by the API host
            if (address != null && address.equals("portal.example")) {
                address = "api-gateway.example";
            }
            if (!TextUtils.isEmpty(address)) {
                urlPath = "https://" + address + ":12090/notification/v1/" + registerAction;
            }
        }
        if(!TextUtils.isEmpty(urlPath) && !TextUtils.isEmpty(accounts)) {
            boolean isSuccess = false;
            Map<String, String> cert = new HashMap<>();
            Map<String, String> token = new HashMap<>();
            // Each channel fills both maps under one key, with cert value 999. An empty stored
            // token, or any other channel, leaves the maps empty, so buildRegisterBody returns
            // null and no request is sent.
            if (pushChannel == PushChannel.FCM) {
                String msgToken = PrefsUtil.getEncrypted(AppEnvironment.application, "fcm_message_token");
                if (msgToken != null && !"".equals(msgToken)) {
                    cert.put("fcm", "999");
                    token.put("fcm", msgToken);
                }
            } else if (pushChannel == PushChannel.HUAWEI) {
                String huaTokenStr = PrefsUtil.getEncrypted(AppEnvironment.application, "hua_wei_token");
                if (huaTokenStr != null && !"".equals(huaTokenStr)) {
                    cert.put("huawei", "999");
                    token.put("huawei", huaTokenStr);
                }
            } else if (pushChannel == PushChannel.AZURE) {
                String deviceTag = PrefsUtil.getEncrypted(AppEnvironment.application, "azure_device_tag");
                if (deviceTag != null && !"".equals(deviceTag)) {
                    cert.put("fcmHub", "999");
                    token.put("fcmHub", deviceTag);
                }
            }

            String body = buildRegisterBody(accounts, cert, token);
            if (body == null) {
                return false;
            }
            Map<String, String> param = new HashMap<>();
            param.put("", body);
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "register\uff0c url: " + urlPath : "");
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "register, param: " + param.toString() : "");
            String response = HttpUtil.postJson(urlPath, param);
            LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "HttpRequest response: " + response : "");

            try {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject responseJs = new JSONObject(response);
                    // optString yields an empty string when reason is missing, so such a reply is
                    // simply a failure.
                    String reason = responseJs.optString("reason");
                    if (ObjectEquals.areEqual(reason, "Success")) {
                        isSuccess = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return isSuccess;
        } else {
            return false;
        }
    }
    /**
     * Uses the same account encoding as the register body: decrypt, then encryptForUrl.
     */
    public static String buildAccountJson(String userStr) {
        return String.format("{\"account\":\"%s\"}", CryptoUtil.encryptForUrl(CryptoUtil.decryptQuietly(userStr)));
    }
    /**
     * Called from GooglePushManager.autoUnbind with the last login's encrypted server and
     * username.
     */
    public static boolean unbindDevice(String serverStr, String userStr) {
        return unbindDeviceWithExtra(serverStr, userStr, null);

    }
    /**
     * serverStr and userStr arrive encrypted and are decrypted here. The host is built from the
     * server alone, without the web-to-API host mapping used in registration.
     */
    public static boolean unbindDeviceWithExtra(String serverStr, String userStr, String extraPath) {
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "unBind,userStr=" + CryptoUtil.decryptQuietly(userStr) + " serverStr=" + CryptoUtil.decryptQuietly(serverStr) : "");
        String addr = AddressBuilder.buildAddress(CryptoUtil.decryptQuietly(serverStr));
        String urlPath = null;
        if (!TextUtils.isEmpty(addr)) {
            urlPath = "https://" + addr + ":12090/notification/v1/" + unregisterAction;
        }

        boolean isSuccess = false;
        Map<String, String> param = new HashMap<>();
        param.put("", buildAccountJson(userStr));
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "unBind, url: " + urlPath : "");
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "unBind, param: " + param.toString() : "");
        AppUtils.switchServerUrl(serverStr);

        String response = HttpUtil.postJson(urlPath, param);
        LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "HttpRequest unRegister response: " + response : "");

        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject responseJs = new JSONObject(response);
                // getString throws when reason is absent; the catch below leaves the result false.
                String reason = responseJs.getString("reason");
                if (reason.equals("Success")) {
                    isSuccess = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug(TAG, (!DeviceUtil.isTabletOverrideEnabled()) ? "" : "-------- unBind: result: " + isSuccess);

        return isSuccess;
    }
}
