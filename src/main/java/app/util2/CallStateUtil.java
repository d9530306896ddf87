/*
 * Reads the device's telephony call state. When READ_PHONE_STATE is not granted it reports
 * CALL_STATE_IDLE, so callers cannot tell a denied permission from an idle line.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import app.util3.PermissionUtil;

public abstract class CallStateUtil {

    public static int getCallState2(Context ctx){
        int permissionCheck = PermissionUtil.checkPermission(ctx, "android.permission.READ_PHONE_STATE");
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // 权限被拒绝，处理相应逻辑
            LogUtil.debug("TelephoneUtil","没有权限，返回 CALL_STATE_IDLE");
            return TelephonyManager.CALL_STATE_IDLE;
        }
        TelephonyManager manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        int i = manager.getCallState();
        LogUtil.debug("CallState","CallState:"+i);
        return i;
    }
}
