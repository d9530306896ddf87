/*
 * Launch entry point that shows the splash layout, runs a chain of checks, and forwards the user
 * to another screen before finishing. onCreate stops when the activity is not the task root, or
 * when NativeUtil.checkS does not return "true". In debug mode, or when the device is reported
 * rooted, it opens DeviceIsRootedActivity instead. When all checks pass, handleNotification
 * cancels the notification named by the launch extras and applies the "action" extra through
 * handleIntentAction. It then schedules checkTermsAndProceed 200 ms later, which opens
 * WelcomeActivity unless permissions are granted and the stored terms flag decrypts to true;
 * otherwise it starts the call UI.
 */
package com.welvorix.digides.schneider.dispatcher;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.welvorix.digides.core.utils.NativeUtil;
import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.activities.DeviceIsRootedActivity;
import com.welvorix.digides.schneider.base.DigidesApplication;
import com.welvorix.digides.schneider.welcome.WelcomeActivity;

import app.auth.AppEnvironment;
import app.login.LoginSettings;

import app.util2.AppExecutors;
import app.util2.CryptoUtil;
import app.util2.DeviceUtil;
import app.util2.LogUtil;
import app.util2.ObjectEquals;
import app.util2.PrefsUtil;

import app.util3.DebugUtils;
import app.util3.NaviUtils;
import app.util3.PermissionUtil;
import app.util3.ServerPrefs;

import app.connection.ConnectionManagerFactory;

import security.CheckRootUtil;

import splash.RequestCounter;
import androidx.core.splashscreen.SplashScreen;

public class DispatcherActivity extends Activity {
	@Override
	public
	void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only phones are locked to portrait; tablets keep their default orientation.
		if(!AppEnvironment.isTablet){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// API 31+ only
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The splash stays on screen while RequestCounter.hasPending returns true.
            SplashScreen.installSplashScreen(this).setKeepOnScreenCondition(RequestCounter::hasPending);
        }
		//设置启动app图
		setTheme(R.style.Theme_FullScreen);
		//加载启动app图
		setContentView(R.layout.welcome_fragment);
		// A launch that is not the root of its task closes at once, so the check chain runs only
		// for a task's first activity.
		if (!isTaskRoot()) {
			finish();
			return;
		}
		if (DebugUtils.isDebug()) {
			Intent rootIntent = new Intent(this, DeviceIsRootedActivity.class);
			startActivity(rootIntent);
			finish();
			return;
		}
		String result = NativeUtil.checkS(DigidesApplication.getAppContext());
		// The message is empty unless the tablet override is enabled, so the result is logged only
		// then.
		LogUtil.debug("DispatcherActivity", !DeviceUtil.isTabletOverrideEnabled() ? "" : ("result = " + result));
		// Any result other than the exact string "true", including null, closes the screen with no
		// further steps.
		if (!"true".equals(result)) {
			finish();
			return;
		}
		//判断是不是root设备
		if (CheckRootUtil.isRooted(this)) {
			LogUtil.debug("DispatcherActivity", !DeviceUtil.isTabletOverrideEnabled() ? "" : "CheckRootUtil has root true ");
			Intent rootIntent = new Intent(this, DeviceIsRootedActivity.class);
			startActivity(rootIntent);
			finish();
			return;
		} else {
			handleNotification();
		}
	}

	@Override
	public
	void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls see this newest intent.
		setIntent(intent);
		handleIntentAction(intent);
	}

	public final void openWelcome() {
		final Intent intent = new Intent(this, WelcomeActivity.class);
		startActivity(intent);
		finish();
	}

	public final void handleNotification() {
		//判断是否呼入
		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			final String action = bundle.getString("from");
			if (ObjectEquals.areEqual(action, "notification_push")) {
				final int nid = bundle.getInt("notification_id");
				// IDs 200000 through 299999 resume the connection and then cancel that
				// notification; ID 100000 is only cancelled; any other ID is left alone.
				if (nid >= 200000 && nid <= 299999) {
					//尝试继续
					ConnectionManagerFactory.getInstance().resumeConnection();
					//取消消息中心
					final NotificationManager nfm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					nfm.cancel(nid);//取消自建ID
				} else if (nid == 100000) {
					//取消消息中心
					final NotificationManager nfm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					nfm.cancel(nid);//取消自建ID
				}
			}
		}
		// This runs even when there are no extras, so the action extra is still examined.
		handleIntentAction(getIntent());
		// Navigation is deferred 200 ms on the main thread, so it runs after onCreate has
		// returned.
		AppExecutors.getMainThread().executeDelayed(this::checkTermsAndProceed, 200);
	}

	public final void checkTermsAndProceed() {
		final boolean isFristIn = ServerPrefs.isFirstIn(this);
		LogUtil.info("DispatcherActivity", "FirstInApp = " + isFristIn);
		final String isReadTerms = PrefsUtil.getEncrypted(this, "read_terms");
		// Boolean.parseBoolean gives false for null or for anything but "true" ignoring case, so
		// the terms count as read only for that decrypted text.
		final boolean isRead = Boolean.parseBoolean(CryptoUtil.decryptQuietly(isReadTerms));
		LogUtil.debug("DispatcherActivity", "isReadTerms = " + isRead);
		// Either a missing permission or unread terms sends the user to the welcome flow.
		if (!PermissionUtil.hasPermissions(this, PermissionUtil.permissions) || !isRead) {
			openWelcome();
		} else {
			// finish follows, so this dispatcher does not stay in the back stack.
			NaviUtils.startCallUi(this);
			finish();
		}
	}

	/**
	 * Also called from onNewIntent, so a relaunch carrying an action extra is handled without
	 * rerunning the onCreate checks.
	 */
	public final void handleIntentAction(final Intent intent) {
		final String action = intent.getStringExtra("action");
		LoginSettings cis = new LoginSettings(this);
		// After a LAN login, the action extra is ignored entirely.
		if (cis.isLastLoginLan()) {
			return;
		}
		if (!TextUtils.isEmpty(action)) {
			// Matching ignores case: "incoming" resumes the connection, "hungup" cancels
			// notification 100000, and any other value does nothing.
			if (action.equalsIgnoreCase("incoming")) {
				ConnectionManagerFactory.getInstance().resumeConnection();
			} else if (action.equalsIgnoreCase("hungup")) {
				final NotificationManager nfm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				nfm.cancel(100000);//取消自建ID
			}
		}
	}
}
