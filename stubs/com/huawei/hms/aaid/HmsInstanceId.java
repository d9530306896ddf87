package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

/**
 * Stand-in for the Huawei SDK's HmsInstanceId. There is no Huawei push service here, so there is
 * no token unless a test sets one (setToken); an empty app id fails as the SDK does.
 */
public class HmsInstanceId {
    private static String token;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public static void setToken(String newToken) {
        token = newToken;
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException(907135000, "app id missing");
        }
        return token == null ? "" : token;
    }
}
