package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Huawei push SDK's HmsMessageService (not served by any Maven registry here).
 * A plain Service that never receives anything by itself: tests call onMessageReceived and
 * onNewToken on the service they build.
 */
public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
