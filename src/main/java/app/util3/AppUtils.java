package app.util3;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.welvorix.digides.ritto.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.auth.AppEnvironment;
import app.http.HttpUtil;
import app.login.LoginSettings;
import app.net.AddressBuilder;
import app.net.CallSession;
import app.util2.AppExecutors;
import app.util2.CryptoUtil;
import app.util2.KeysetCrypto;
import app.util2.LogUtil;
import app.util2.PrefsUtil;

/**
 * Small helpers the screens and push code share.
 */
public abstract class AppUtils {
    /**
     * Clicks on actions closer together than this (ms) are ignored.
     */
    public static final long ACTION_INTERVAL = 1000;
    public static long lastActionTime;

    /**
     * A stored secret (password, door key) as plain text. Stored values are encryptForUrl text,
     * holding KeysetCrypto ciphertext since database version 2; plain values (e.g. from a QR code)
     * come back as they are.
     */
    public static String decryptStoredSecret(Context context, String stored) {
        String value = CryptoUtil.decryptQuietly(stored);
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            String plain = KeysetCrypto.getInstance(context).decrypt(value);
            return plain != null ? plain : value;
        } catch (RuntimeException e) {
            return value;
        }
    }

    /**
     * Whether the user (as stored, encrypted) chose to upload logs.
     */
    public static boolean isUserSelectLogAccepted(Context context, String user) {
        return Boolean.parseBoolean(CryptoUtil.decryptQuietly(
                PrefsUtil.getEncrypted(context, "log_accept_" + CryptoUtil.decryptQuietly(user))));
    }

    /**
     * Logging is on for a user who accepted log upload.
     */
    public static boolean isLogEnabled(Context context, String user) {
        return isUserSelectLogAccepted(context, user);
    }

    /**
     * Stores the WAN user's log-upload choice, switches logging to it and sends it to the WAN
     * login's server (on the network executor; the reply is not waited for).
     */
    public static void uploadLogInfo(LoginSettings settings, Context context, boolean accept) {
        String user = settings.getWanConfig().username;
        PrefsUtil.putEncrypted(context, "log_accept_" + CryptoUtil.decryptQuietly(user), String.valueOf(accept));
        LogUtil.setLogEnabled(accept);
        switchServerUrl(settings.getWanConfig().serverAddress);
        if (!TextUtils.isEmpty(CallSession.serverHost)) {
            final String urlPath = "https://" + CallSession.serverHost + ":12090/app/v1/log";
            final Map<String, String> param = new HashMap<>();
            param.put("", String.format("{\"account\":\"%s\",\"accept\":%b}",
                    CryptoUtil.encryptForUrl(CryptoUtil.decryptQuietly(user)), accept));
            AppExecutors.getNetworkIO().execute(() -> HttpUtil.postJson(urlPath, param));
        }
    }

    public static String getSubmitHint() {
        return AppEnvironment.application.getString(R.string.log_setting_submit_hint);
    }

    /**
     * True at most once per ACTION_INTERVAL.
     */
    public static synchronized boolean canTriggerAction() {
        long now = SystemClock.elapsedRealtime();
        if (lastActionTime != 0 && now - lastActionTime < ACTION_INTERVAL) {
            return false;
        }
        lastActionTime = now;
        return true;
    }

    /**
     * Sets the launcher icon's badge on Samsung launchers.
     */
    public static void updateBadgeCount(int count, Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        if (launch != null && launch.getComponent() != null) {
            intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        }
        context.sendBroadcast(intent);
    }

    /**
     * Pixel phones show the app's notification icon badly and get the plain one.
     */
    public static boolean isSpecialPhoneModel() {
        return Build.MODEL != null && Build.MODEL.contains("Pixel");
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String formatCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Points the app's HTTP calls at the host of the given (stored, encrypted) server address.
     */
    public static void switchServerUrl(String server) {
        CallSession.serverHost = AddressBuilder.getHost(CryptoUtil.decryptQuietly(server));
    }

    /**
     * The newest app version the server set by switchServerUrl offers ({"version":"..."}), or null
     * when it can't be reached or names none.
     */
    public static String getLatestVersion() {
        if (TextUtils.isEmpty(CallSession.serverHost)) {
            return null;
        }
        Map<String, String> param = new HashMap<>();
        param.put("", "{}");
        String response = HttpUtil.postJson("https://" + CallSession.serverHost + ":12090/app/v1/version", param);
        try {
            String version = TextUtils.isEmpty(response) ? "" : new JSONObject(response).optString("version");
            return TextUtils.isEmpty(version) ? null : version;
        } catch (JSONException e) {
            return null;
        }
    }
}
