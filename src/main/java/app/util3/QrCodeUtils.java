/*
 * Builds the intent that starts an external scanner via a custom action, with a scan square sized
 * to the screen. It also turns the scanner's result into a Bundle of login fields. The result is
 * read as JSON with single-letter keys. Only non-empty values are copied out, so callers must
 * check each key. On bad JSON a toast is shown and the Bundle comes back empty.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.welvorix.digides.ritto.R;

import org.json.JSONObject;

import app.auth.AppEnvironment;
import app.util2.DeviceUtil;
import app.util2.LogUtil;

public abstract class QrCodeUtils {
    /**
     * isTable is passed on as IS_TABLET, while the scan size uses DeviceUtil.isTablet, so the two
     * can disagree.
     */
    public static Intent createScanIntent(Context context, boolean isTable) {
        Intent intent = new Intent();
        intent.setAction("com.schneider.DES.SCAN");

        Bundle bundle = new Bundle();
        bundle.putLong("RESULT_DISPLAY_DURATION_MS", 0);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: on a 1080 by 1920 screen, size is 1080, giving 675 on a phone (five eighths)
        // and 540 on a tablet (half), with integer division.
        int size = Math.min(dm.heightPixels, dm.widthPixels);
        int tmpSize;
        if (DeviceUtil.isTablet(context)) {
            tmpSize = size * 4 / 8;
        } else {
            tmpSize = size * 5 / 8;
        }

        bundle.putBoolean("SAVE_HISTORY", false);
        bundle.putInt("SCAN_WIDTH", tmpSize);
        bundle.putInt("SCAN_HEIGHT", tmpSize);
        intent.putExtras(bundle);

        intent.putExtra("IS_TABLET", isTable);
        return intent;
    }

    /**
     * Expects an intent with a SCAN_RESULT string extra. The toast on failure needs
     * AppEnvironment.application to be set.
     */
    public static Bundle parseScanResult(Intent data) {
        String qrInfo = data.getStringExtra("SCAN_RESULT");

        // the scan result carries credentials, so only its length is logged
        LogUtil.debug("QRCodeUtils", DeviceUtil.isTabletOverrideEnabled()
                ? "QR Result msg length: " + (qrInfo == null ? 0 : qrInfo.length()) : "");
        String user = null;
        String password = null;
        String server = null;
        String doorKey = null;
        try {
            JSONObject jObj = new JSONObject(qrInfo);
            // optString gives an empty string for a missing key, so absent fields drop out at the
            // checks below.
            user = jObj.optString("u");
            password = jObj.optString("p");
            server = jObj.optString("s");
            doorKey = jObj.optString("e");
            // Falls back to the key "s:" when "s" is missing or empty.
            if (TextUtils.isEmpty(server)) {
                server = jObj.optString("s:");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Context context = AppEnvironment.application;
            Toast.makeText(context, context.getString(R.string.qrcode_scan_fail), Toast.LENGTH_SHORT).show();
        }

        // Keys are added only for non-empty values, so a failed parse yields an empty Bundle.
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(user)) {
            bundle.putString("userName", user);
        }
        if (!TextUtils.isEmpty(password)) {
            bundle.putString("password", password);
        }
        if (!TextUtils.isEmpty(server)) {
            bundle.putString("server", server);
        }
        if (!TextUtils.isEmpty(doorKey)) {
            bundle.putString("doorKey", doorKey);
        }
        return bundle;
    }
}
