/*
 * Application entry point that sets up process-wide state: the static instance and context,
 * keystore-backed crypto material, login settings, environment holders, the connection manager,
 * push token work, a foreground listener and notification channels. ConnectionManagerFactory.init
 * receives asyncInit as a callback, which starts auto-login and push registration on the disk IO
 * executor and then clears firstLaunch. AppForegroundMonitor reports foreground changes to
 * onAppForegroundChanged. The static fields stay null until onCreate assigns them.
 */
package com.welvorix.digides.schneider.base;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import com.welvorix.digides.ritto.R;

import java.util.List;

import app.auth.AppEnvironment;

import app.auth.AutoLoginManager;

import app.login.LoginSettings;

import app.push.manager.GooglePushManager;

import app.util2.DeviceUtil;
import app.util2.CryptoUtil;
import app.util2.AppExecutors;
import app.util2.AppForegroundMonitor;
import app.util2.LogUtil;

import app.brand.AppContext;

import app.util3.RingUtil;

import app.holder.AppHolder;

import app.connection.ConnectionManagerFactory;

public class DigidesApplication extends Application {
    /**
     * instance and appContext are assigned in onCreate, and both hold this same object.
     */
    public static DigidesApplication instance;
    public LoginSettings accountManager;

    public static void setSessionTag(String sessionTag) {
        DigidesApplication.sessionTag = sessionTag;
    }

    /**
     * Process-wide tag with no default; readers get null until setSessionTag is called.
     */
    public static String sessionTag;

    public static String getSessionTag() {
        return sessionTag;
    }

    /**
     * Starts true and is cleared by asyncInit. While it is true, a return to the foreground does
     * nothing, so the login that asyncInit starts is not repeated.
     */
    public boolean firstLaunch = true;

    public static boolean isFirstLaunch(DigidesApplication application) {
        return application.firstLaunch;
    }

    public static LoginSettings getAccountManager(DigidesApplication application) {
        return application.accountManager;
    }

    public static void setFirstLaunch(DigidesApplication application, boolean isFirstLaunch) {
        application.firstLaunch = isFirstLaunch;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context appContext;

    public static DigidesApplication getInstance() {
        return instance;
    }

    public long backgroundTime = 0;

    public final void onAppForegroundChanged(boolean isForeground) {
        LogUtil.error("DigidesApplication", ">>>>>>>>>>>>>>>>>>>isFore=" + isForeground);
        if(!isForeground) {
            // Nothing happens for LAN logins or while logoutPending is true. Otherwise the
            // connection manager's pending-logout flag is set to false and auto re-login is
            // stopped.
            if(!accountManager.isLastLoginLan()) {
                if(!logoutPending) {
                    LogUtil.error("DigidesApplication", ">>>>>>>>>>>>>>>>>>>isFore=" + isForeground + " need to logout");
                    ConnectionManagerFactory.getInstance().setLogoutPending(false);
                    AutoLoginManager.getInstance().stopReLogin();
                }
            }
        } else {
            // Skipped until asyncInit has cleared firstLaunch. After that, each return to the
            // foreground either logs in again and registers push, or checks whether push should be
            // unbound.
            if(!firstLaunch) {
                boolean autoLogin = accountManager.isLoginEnabled();
                LogUtil.error("DigidesApplication", ">>>>>>>>>>>>>>>>>>>AutoLoginManager start, autoLogin=" + autoLogin);
                if(autoLogin) {
                    AutoLoginManager.getInstance().login();
                    GooglePushManager.getInstance().registerPush();
                } else {
                    GooglePushManager.getInstance().checkAutoUnbind();
                }
            }
        }
    }
    /**
     * The work runs on AppExecutors.getDiskIO(), not on the calling thread. With login enabled it
     * starts auto-login and push registration; otherwise it turns logging off.
     */
    public final void asyncInit() {
        Runnable preInitTask = new Runnable() {
            @Override
            public void run() {
                getAccountManager(DigidesApplication.this).getLastLoginConfig();
                boolean isLogin = getAccountManager(DigidesApplication.this).isLoginEnabled();
                // The message is empty unless the tablet override is on, which enableLogging sets
                // during onCreate; the other log calls here use the same check.
                LogUtil.warn("DigidesApplication",
                        DeviceUtil.isTabletOverrideEnabled() ? ">>>>>>>>>>>>>>>>>>>asyncInit autoLogin = " + isLogin : "");
                if(isLogin) {
                    AutoLoginManager.getInstance().login();
                    GooglePushManager.getInstance().registerPush();
                } else {
                    LogUtil.setLogEnabled(false);
                }
                if(isFirstLaunch(DigidesApplication.this)) {
                    setFirstLaunch(DigidesApplication.this, false);
                }
            }
        };
        AppExecutors.getDiskIO().execute(preInitTask);
    }

    /**
     * Creates one high-importance channel per ringtone name, using the name as both id and label
     * and the entry at the same index in ringtoneResIds as its sound. Both arrays are read with
     * the same index, so they must be the same length.
     */
    public final void createNotificationChannels() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String[] channelNames = RingUtil.ringtoneNames;
        int rIds[] = RingUtil.ringtoneResIds;
        for(int i=0;i<channelNames.length;++i) {
            String channelName = channelNames[i];
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + rIds[i]);
            NotificationChannel channel = new NotificationChannel(channelName, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            // Android does not change an existing channel's sound when createNotificationChannel
            // is called again with the same id, so later launches keep the first settings.
            channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        List<NotificationChannel> channelList = notificationManager.getNotificationChannels();
        LogUtil.warn("DigidesApplication",
                DeviceUtil.isTabletOverrideEnabled() ? "channelList size=" + channelList.size() : "");
        for (int i = 0; i < channelList.size(); i++) {
            LogUtil.warn("DigidesApplication",
                    DeviceUtil.isTabletOverrideEnabled() ? " i=" + i + "  channel=" + channelList.get(i).getId() + " sound=" + channelList.get(i).getSound() : "");
        }
    }

    public void setLogoutPending(boolean logoutPending) {
        this.logoutPending = logoutPending;
    }

    public boolean logoutPending = false;

    public void setBackgroundTime(long backgroundTime) {
        this.backgroundTime = backgroundTime;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.debug("DigidesApplication",
                DeviceUtil.isTabletOverrideEnabled()? "=========DigidesApplication onCreate==========" : "");
        appContext = this;
        instance = this;
        // Any failure here is only printed: keyBytes and ivBytes stay as they were and startup
        // continues.
        try {
            CryptoUtil.createKeystoreKey();
            // The raw resource holds two parts separated by a marker
            String info = CryptoUtil.decryptRawResource(this, R.raw.ringout);
            String[] msgs = info.split("594288");
            // Each part goes through encryptWithKeystore, so createKeystoreKey has to run before
            // this.
            CryptoUtil.keyBytes = CryptoUtil.encryptWithKeystore(msgs[0]);
            CryptoUtil.ivBytes = CryptoUtil.encryptWithKeystore(msgs[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // accountManager is created before ConnectionManagerFactory.init, whose callback asyncInit
        // reads it through getAccountManager.
        accountManager = new LoginSettings(appContext);
        enableLogging();

        AppEnvironment.initialize(this);
        AppHolder.setApplication((Application) this);
        AppHolder.init();

        AppContext.setApplication(this);

        // asyncInit is passed as a callback, not called here, so login starts when the connection
        // manager invokes it.
        ConnectionManagerFactory.init(this, () -> asyncInit());

        GooglePushManager.getInstance().startUpdateTokenWorker();

        registerForegroundListener();

        createNotificationChannels();
    }
    public final void registerForegroundListener() {
        AppForegroundMonitor.getInstance().init(this, isForeground -> onAppForegroundChanged(isForeground));
    }
    /**
     * Sets the tablet override flag, which every log message in this class checks before it builds
     * its text.
     */
    public final void enableLogging() {
        DeviceUtil.setTabletOverride(true);
    }
}
