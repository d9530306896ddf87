/*
 * Runs automatic login attempts on a dedicated background handler thread, kept as a lazily created
 * singleton. Message 1 on that handler triggers performLogin. While stored credentials are present
 * and login is enabled, each performLogin queues the next message 1 twenty seconds later, so
 * attempts repeat until stopReLogin removes the pending one. A connection listener retries right
 * away on phase 102, at most three times, and schedules an attempt 2 seconds out on phase 103. A
 * local "Migrate_Receiver" broadcast triggers an immediate attempt when the network is available.
 */
package app.auth;

import app.net.AddressBuilder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import app.login.LoginSettings;
import app.login.ServerConfig;

import app.util2.CryptoUtil;
import app.util2.DeviceUtil;
import app.util2.LogUtil;
import app.util2.NetworkTypeUtil;

import app.call.api.CallManager;
import app.call.api.CallStateListener;
import app.connection.ConnectionManagerFactory;

import app.util3.AppUtils;
import app.util3.ServerPrefs;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AutoLoginManager {
    public static AutoLoginManager instance;
    public CallManager connectionManager;
    /**
     * Counts immediate retries made after phase 102. It is reset to 0 by the listener's fallback
     * branch and by stopReLogin.
     */
    public int               retryCount     = 0;
    public Handler handler;
    public CallStateListener connectionListener = new CallStateListener() {
        @Override
        public void onError(int errorCode, String message) {

        }
        @Override
        public void onStateChanged(int phase) {
            boolean loginEnabled = new LoginSettings(context).isLoginEnabled();
            // Retries go through while the count is 0, 1 or 2, so at most three extra attempts
            // run; at 3 nothing happens until the count is reset.
            if (phase == 102 && loginEnabled) {
                if (retryCount < 3) {
                    LogUtil.warn("AutoLoginManager",
                        !DeviceUtil.isTabletOverrideEnabled() ? ""
                            : "login failed, to  reLogin again,retryTime =" + AutoLoginManager.this.retryCount + "  .................................................");                    // 自动登录最多重试3次
                    AutoLoginManager.this.retryCount++;
                    getInstance().login();
                }
            } else if (phase == 103 && loginEnabled) {
                // Removing first collapses a burst of phase-103 callbacks into a single attempt 2
                // seconds after the last one.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 2000);
            } else {
                AutoLoginManager.this.retryCount = 0;
            }
        }
    };
    /**
     * Read when the instance is built, so AppEnvironment.initialize must already have run for this
     * to be non-null.
     */
    public Context            context        = AppEnvironment.application;
    public AutoLoginManager() {
        connectionManager = ConnectionManagerFactory.getManager();
        connectionManager.addListener(connectionListener);

        // All login attempts run serially on this thread's looper, off the caller's thread.
        HandlerThread handlerThread = new HandlerThread("auto_login_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                // Message 1 triggers a login attempt
                if (msg.what == 1) {
                    performLogin();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("Migrate_Receiver");
        // networkReceiver is declared below, but field initializers run before the constructor
        // body, so it is already set here.
        LocalBroadcastManager.getInstance(context).registerReceiver(this.networkReceiver, filter);
    }

    /**
     * Synchronized so concurrent first calls still create only one instance. The listener
     * re-enters through here to retry.
     */
    public static synchronized AutoLoginManager getInstance() {
        if (instance == null) {
            instance = new AutoLoginManager();
        }
        return instance;
    }

    public void login() {
        loginImmediately();
    }

    /**
     * Cancels only a queued attempt, including the self-scheduled 20-second one. An attempt
     * already running on the handler thread is not interrupted.
     */
    public void stopReLogin() {
        if (handler.hasMessages(1)) {
            LogUtil.debug("AutoLoginManager", "stopReLogin...");
            handler.removeMessages(1);
        }

        this.retryCount = 0;
    }

    public void relogin() {
        scheduleRelogin();
    }

    public final void loginImmediately() {
        // Dropping any queued message first keeps at most one attempt pending.
        handler.removeMessages(1);
        LogUtil.debug("AutoLoginManager", !DeviceUtil.isTabletOverrideEnabled() ? "": "login immediate");
        handler.sendEmptyMessage(1);
    }

    /**
     * Runs on the handler thread. The ternary in the log call evaluates only the chosen branch, so
     * username and address are decrypted for logging only when the tablet override is enabled.
     */
    public final void performLogin() {
        LoginSettings loginSettings = new LoginSettings(context);
        boolean isLastLoginLan = loginSettings.isLastLoginLan();
        ServerConfig lastServerConfig = loginSettings.getLastLoginConfig();

        LogUtil.debug("AutoLoginManager", !DeviceUtil.isTabletOverrideEnabled() ? "": "isInternal: " + isLastLoginLan + ", UserName: " + CryptoUtil.decryptQuietly(lastServerConfig.username) + ", Password: " + "******" + ", serverIp:" + CryptoUtil.decryptQuietly(lastServerConfig.serverAddress));

        // If any stored field is empty or login is disabled, nothing is sent and nothing is
        // rescheduled, which ends the repeat cycle.
        if (!TextUtils.isEmpty(lastServerConfig.username) && !TextUtils.isEmpty(lastServerConfig.password) && !TextUtils.isEmpty(lastServerConfig.serverAddress) && loginSettings.isLoginEnabled()) {
            if (isLastLoginLan) {
                // On the LAN path the stored server address is passed unchanged with true. The
                // password is decrypted from storage and then re-encoded with encryptForUrl.
                ConnectionManagerFactory.getManager().login(lastServerConfig.username, CryptoUtil.encryptForUrl(AppUtils.decryptStoredSecret(context, lastServerConfig.password)), lastServerConfig.serverAddress, true);
            } else {
                // Prefers the external server IP from ServerPrefs and falls back to the last
                // stored server address when that is empty.
                String exServerIp = TextUtils.isEmpty(ServerPrefs.getExServerIp(this.context)) ? lastServerConfig.serverAddress : ServerPrefs.getExServerIp(this.context);
                // The decrypted address plus ":8061" goes through AddressBuilder.build. The next
                // line appends ":8061" to that result once more before encoding it.
                String concat = AddressBuilder.build(CryptoUtil.decryptQuietly(exServerIp) + ":8061");
                String str = CryptoUtil.encryptForUrl(concat + ":8061");
                ConnectionManagerFactory.getManager().login(lastServerConfig.username, CryptoUtil.encryptForUrl(AppUtils.decryptStoredSecret(context, lastServerConfig.password)), str, false);
            }
            // Queued whether or not the login succeeds, so attempts keep repeating every 20
            // seconds until the message is removed.
            this.handler.sendEmptyMessageDelayed(1, 20000);
        }
    }

    /**
     * Replaces any pending attempt with one that fires 20 seconds from now.
     */
    public final void scheduleRelogin() {
        handler.removeMessages(1);
        LogUtil.debug("AutoLoginManager", !DeviceUtil.isTabletOverrideEnabled() ? "": "Re login 20 second after...");
        handler.sendEmptyMessageDelayed(1, 1000 * 20);
    }

    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the network through the manager's own context, not the broadcast's context.
            if (NetworkTypeUtil.isNetworkAvailable(AutoLoginManager.this.context)) {
                loginImmediately();
            }

        }
    };
}
