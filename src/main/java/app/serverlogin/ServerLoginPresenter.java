/*
 * Drives a server login screen: it prefills the form from launch arguments or saved LAN/WAN
 * settings, validates the entered address, user and password on a background executor, saves them
 * and starts the login, then reports the result on the main thread. disconnect() is where the
 * settings store, the connection manager, the registration listener and isInternal are set up, so
 * it has to run before either connect() overload, because both use those fields. Login outcomes
 * come back through regStateListener, and each outcome is funnelled into updateResultView, which
 * also hides the progress indicator.
 */
package app.serverlogin;

import app.net.AddressBuilder;
import app.net.CallSession;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.base.DigidesApplication;

import app.auth.AutoLoginManager;
import app.login.LocalStatusDatabase;
import app.login.LoginSettings;
import app.login.ServerConfig;
import app.push.manager.GooglePushManager;
import app.push.manager.PushMessageHelper;
import app.util2.AppExecutors;
import app.util2.CryptoUtil;
import app.util2.DeviceUtil;
import app.util2.LogUtil;
import app.util2.NetworkTypeUtil;
import app.util2.ObjectEquals;
import app.util3.AppUtils;
import app.util3.ServerPrefs;

import app.call.api.CallManager;
import app.call.api.CallStateListener;
import app.connection.ConnectionManagerFactory;

public class ServerLoginPresenter implements ServerConnector {
	/**
	 * Values of the most recently built LoginRunnable; they are held in encrypted form and
	 * decrypted with CryptoUtil.decryptQuietly wherever their text is checked or saved.
	 */
	private String name;
	private String server;
	private String password;
	private String doorKey;
	private Context context;
	private Bundle args;
	private LocalStatusDatabase serverRepository;
	private ServerSettingsView view;
	private String newServer, newUserName, newPassword;
	private CallManager connectionManager;
	/**
	 * Chooses the LAN path (dotted address check, saveLanConfig, domain server) over the WAN path
	 * (saveWanConfig, external server prefs, push registration); it is parsed from the
	 * "isInternal" argument.
	 */
	private boolean isInternal;
	private LoginSettings accountStore;
	private final static String TAG = "ServerLoginPresenter";

	/**
	 * Validates and performs one login attempt off the main thread; every early return reports
	 * through updateResultView, which also hides the progress that run() shows first.
	 */
	public class LoginRunnable implements Runnable {
		private final String runServer, runName, runPassword, runDoorKey;

		/**
		 * These setters write the presenter's own fields, not fields of this runnable. run() reads
		 * the values this runnable was created with.
		 */
		public LoginRunnable(String server1, String name1, String pwd, String key) {
			setServer(server1);
			setName(name1);
			setPassword(pwd);
			setDoorKey(key);
			runServer = server1;
			runName = name1;
			runPassword = pwd;
			runDoorKey = key;
		}

		private String getServer() {
			return runServer;
		}

		private String getName() {
			return runName;
		}

		private String getPassword() {
			return runPassword;
		}

		private String getDoorKey() {
			return runDoorKey;
		}

		@Override
		public void run() {
			postProgress(true);
			// Debug messages throughout log an empty string unless
			// DeviceUtil.isTabletOverrideEnabled() is true.
			final int nNetType = NetworkTypeUtil.getNetworkType(getContext());
			// 0 means no network connection
			if (0 != nNetType) {
				/** Check the server string */
				if (TextUtils.isEmpty(getServer())) {
					updateResultView(
							getContext().getString(R.string.settings_editserver_addr)
									+ getContext().getString(R.string.settings_editserver_edit_empty),
							false);
					return;
				}
				if (isInternal) {
					String[] aryAddressExist = CryptoUtil.decryptQuietly(getServer()).split("\\.");
					LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ?
							"LoginRunnable  ---->mInnerServer: " + CryptoUtil.decryptQuietly(getServer())
									+ "    split:" + aryAddressExist.length : "");
					if (aryAddressExist.length != 4) {
						updateResultView(getContext().getString(R.string.settings_editserver_timeout), false);
						return;
					}
				}

				/** Check the user name string */
				if (TextUtils.isEmpty(getName())) {
					updateResultView(
							getContext().getString(R.string.settings_editserver_name)
									+ getContext().getString(R.string.settings_editserver_edit_empty),
							false);
					return;
				}
				/** Check the password string */
				if (TextUtils.isEmpty(getPassword())) {
					updateResultView(
							getContext().getString(R.string.settings_editserver_pwd)
									+ getContext().getString(R.string.settings_editserver_edit_empty),
							false);
					return;
				}

				final int colon = CryptoUtil.decryptQuietly(getServer()).indexOf(":");

				if (colon != -1) {
					final String ip = CryptoUtil.decryptQuietly(getServer()).substring(0, colon);
					if (NetworkTypeUtil.isIpAddress(ip)) {
						if (2 == nNetType || 3 == nNetType) {
							if (ip.equals(NetworkTypeUtil.getLocalIpAddress(getContext()))) {
								updateResultView(getContext().getString(R.string.login_server_conflict), false);
								return;
							}
						}
					} else if (!CryptoUtil.decryptQuietly(getServer()).contains(".")) {
						updateResultView(getContext().getString(R.string.settings_editserver_iperror), false);
						return;
					}
				} else {
					if (!NetworkTypeUtil.isIpAddress(CryptoUtil.decryptQuietly(getServer()))) {
						if (!CryptoUtil.decryptQuietly(getServer()).contains(".")) {
							updateResultView(getContext().getString(R.string.settings_editserver_iperror), false);
							return;
						}
					}
				}

			/* Close the auto-login service */
				AutoLoginManager.getInstance().stopReLogin();
				GooglePushManager.getInstance().stopRegister();
				getAccountStore().setLoginEnabled(false);

				ServerConfig serverConfig = getAccountStore().getLastLoginConfig();
				// The device is unbound from push for the previous account, first using the stored
				// external server and, only if that returns false, the last login address.
				if (serverConfig.serverAddress != null && serverConfig.username != null) {
					boolean bUnbind = PushMessageHelper.unbindDevice(ServerPrefs.getExServer(getContext()), serverConfig.username);
					LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "login  ---->  unBind:" + bUnbind : "");
					if (!bUnbind) {
						PushMessageHelper.unbindDevice(serverConfig.serverAddress, serverConfig.username);
					}
				}

				// The normalized, URL-encrypted form goes to login() and setExServerIp.
				// setExServer keeps the value as entered.
				String server = CryptoUtil.encryptForUrl(AddressBuilder.normalize(CryptoUtil.decryptQuietly(getServer())));

				// When the stored account differs from the one being entered, the last call-in
				// user is cleared so it is not carried over to the new account.
				if (!isSameAccount(getServer(), getName(), getPassword())) {
					LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "===delete===  ---->  deleteLastInCallUser" : "");
					getAccountStore().clearLastCallinUser();
				}

				if (isInternal) {
					getAccountStore().saveLanConfig(CryptoUtil.decryptQuietly(getServer()),
							CryptoUtil.decryptQuietly(getName()), CryptoUtil.decryptQuietly(getPassword()),
							CryptoUtil.decryptQuietly(getDoorKey()));
					ServerPrefs.setDomainServer(getContext(), getServer());
					getAccountStore().setLastLoginLan(true);
				} else {
					getAccountStore().saveWanConfig(CryptoUtil.decryptQuietly(getServer()),
							CryptoUtil.decryptQuietly(getName()), CryptoUtil.decryptQuietly(getPassword()),
							CryptoUtil.decryptQuietly(getDoorKey()));
					ServerPrefs.setExServerIp(getContext(), server);
					ServerPrefs.setExServer(getContext(), getServer());
					getAccountStore().setLastLoginLan(false);
				}
				// The "same" config is written on both paths; isSameAccount reads it first on the
				// next attempt.
				getAccountStore().setSameConfig(CryptoUtil.decryptQuietly(getServer()),
						CryptoUtil.decryptQuietly(getName()), CryptoUtil.decryptQuietly(getPassword()),
						CryptoUtil.decryptQuietly(getDoorKey()));
				LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "===update user info===  ---->  isInternal:" + isInternal : "");
				accountStore.setLastLoginLan(isInternal);
				getConnectionManager().login(getName(), getPassword(), server, isInternal);
				if (!isInternal) {
					GooglePushManager.getInstance().registerPush();
				}
				// Log output is switched on or off for the user name just logged in with.
				boolean isEnableLog = AppUtils.isLogEnabled(DigidesApplication.getInstance(), getName());
				LogUtil.debug(TAG, "isEnableLog = " + isEnableLog);
				LogUtil.setLogEnabled(isEnableLog);
			} else {
				updateResultView(getContext().getString(R.string.login_network_none), false);
			}
		}
	}

	@Override
	public void connect(final String server, final String name, String password, String doorKey) {
		newServer = server;
		newUserName = name;
		newPassword = password;
		AppExecutors.getDiskIO().execute(new LoginRunnable(server, name, password, doorKey));
	}

	/**
	 * Maps registration codes to results: 101 reports success, 103 a bad user or password, and 102
	 * a timeout. Any other code shows nothing, so the progress indicator stays up.
	 */
	final CallStateListener regStateListener = new CallStateListener() {
		@Override
		public void onRegState(int regState) {
			LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "onRegState: " + regState : "");
			if (regState == 101) {
				updateResultView(getContext().getString(R.string.settings_editserver_loginok), true);
			} else if (regState == 103) {
				updateResultView(getContext().getString(R.string.login_fail_userorpwd), false);
			} else if (regState == 102) {
				updateResultView(getContext().getString(R.string.settings_editserver_timeout), false);
			}
		}
	};

	/**
	 * Only fills the form fields of the view; no network login starts here.
	 */
	private void performLogin(String server, String name, String password, String doorKey) {
		view.fillFields(server, name, password, doorKey);
	}

	private void submitLogin(final String server, final String name, final String password, final String doorKey) {
		AppExecutors.getMainThread().execute(new Runnable() {
			@Override
			public void run() {
				performLogin(server, name, password, doorKey);
			}
		});
	}

	@Override
	public void destroy() {
		// Needs the listener to have been added by disconnect(); connectionManager is null until
		// then.
		connectionManager.removeListener(regStateListener);
	}

	public ServerLoginPresenter(Context context, Bundle args, ServerSettingsView view) {
		this.context = context;
		this.view = view;
		this.args = args;
		// Hands this presenter to the view so the view can call connect and disconnect.
		view.onResult(this);
	}

	private void updateProgress(boolean showProgress) {
		if (showProgress) {
			view.showProgress();
		} else {
			view.hideProgress();
		}
	}

	/**
	 * Posts to the main thread, so it is safe to call from the disk IO executor.
	 */
	private void postProgress(final boolean showProgress) {
		AppExecutors.getMainThread().execute(new Runnable() {
			@Override
			public void run() {
				updateProgress(showProgress);
			}
		});
	}

	/**
	 * post the result on the UI thread
	 */

	private void updateResultView(String showText, boolean isOk) {
		// All UI changes and state changes are posted to the main thread. A failure, including a
		// failed input check, stops auto-login and push registration, disables login and logs out
		// the connection manager.
		LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "updateResultView: text" + showText + "     isOk:" + isOk : "");
		final String text = showText;
		final boolean isOk1 = isOk;
		AppExecutors.getMainThread().execute(new Runnable() {
			@Override
			public void run() {
				// Success marks the account logged in and restarts auto-login and push token
				// updates; a later 101 (a re-registration) only shows the result again.
				if (isOk1 && !accountStore.isLoginEnabled()) {
					accountStore.setLoginEnabled(true);
					AutoLoginManager.getInstance().login();
					GooglePushManager.getInstance().registerPush();
					GooglePushManager.getInstance().startUpdateTokenWorker();
				} else if (!isOk1) {
					AutoLoginManager.getInstance().stopReLogin();
					GooglePushManager.getInstance().stopRegister();
					accountStore.setLoginEnabled(false);
					connectionManager.logout(true);
				}
				view.showResult(text, isOk1);
				// Called from within the main-thread runnable, so hiding the progress is posted
				// again and runs after showResult.
				postProgress(false);
			}
		});
	}

	@Override
	public void connect() {
		String address = isInternal ? context.getString(R.string.settings_server_inter)
				: context.getString(R.string.settings_server_exter);
		view.showServerAddress(address);

		AppExecutors.getDiskIO().execute(loginTask);
	}

	/**
	 * Does nothing when there are no launch arguments. A server given in the arguments is, for
	 * WAN, reduced to its host with ":8061" appended. An empty server is replaced, together with
	 * the name, password and door key, by the stored LAN or WAN config. For WAN the address comes
	 * from the external server prefs, and if that is empty it falls back to the encrypted default
	 * host with ":8061".
	 */
	private final Runnable loginTask = new Runnable() {
		@Override
		public void run() {
			if (getArguments() != null) {
				String server = getArguments().getString("server");
				if (null != server) {
					if(!isInternal){
						server = AddressBuilder.getHost(server) + ":8061";
					}
				}

				String name = getArguments().getString("userName");
				String pwd = getArguments().getString("password");
				String doorKey = getArguments().getString("doorKey");
				if (TextUtils.isEmpty(server)) {
					ServerConfig serverInfo;
					if (isInternal) {
						serverInfo = getAccountStore().getLanConfig();
					} else {
						serverInfo = getAccountStore().getWanConfig();
					}
					if (isInternal) {
						server = serverInfo.serverAddress;
					} else {
						server = ServerPrefs.getExServer(getContext());
					}
					name = serverInfo.username;
					pwd = serverInfo.password;
					doorKey = serverInfo.encryption;

					if (TextUtils.isEmpty(server) && !isInternal) {
						server = CryptoUtil.encryptForUrl(CallSession.defaultServerHost + ":8061");
					}
				}
				submitLogin(server, name, pwd, doorKey);
			}
		}
	};

	@Override
	public void disconnect() {
		serverRepository = LocalStatusDatabase.getInstance(context);
		accountStore = new LoginSettings(context);
		connectionManager = ConnectionManagerFactory.getInstance();
		connectionManager.addListener(regStateListener);

		if (null != args) {
			String str = args.getString("isInternal");
			isInternal = Boolean.parseBoolean(str);
			LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "init, isInternal: " + str : "");
		}
	}

	/**
	 * Returns true, and so keeps the last call-in user, when the stored config lacks a server,
	 * user or password. Otherwise all three arguments must equal the stored values under
	 * ObjectEquals.areEqual; a difference in any one gives false. The "same" config is used unless
	 * its server is empty, in which case the last login config is used.
	 */
	private boolean isSameAccount(String server, String name, String password) {
		boolean isSameAccount = true;

		ServerConfig serverConfig = accountStore.getSameConfig();
		if (TextUtils.isEmpty(serverConfig.serverAddress)) {
			serverConfig = accountStore.getLastLoginConfig();
		}
		LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? " server:" + serverConfig.serverAddress + "    --->user:" + serverConfig.username : "");
		LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? " new account server:" + server + "    --->user:" + name : "");
		if (null != serverConfig.serverAddress
				&& null != serverConfig.username
				&& null != serverConfig.password
				&& !serverConfig.serverAddress.equals("") && !serverConfig.username.equals("") && !serverConfig.password.equals("")) {
			LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "===delete=== server:" + CryptoUtil.decryptQuietly(server) + "    --->sameLoginInfo.mServer:" + CryptoUtil.decryptQuietly(serverConfig.serverAddress) : "");
			LogUtil.debug(TAG, DeviceUtil.isTabletOverrideEnabled() ? "===delete=== user:" + CryptoUtil.decryptQuietly(name) + "    --->sameLoginInfo.mUser:" + CryptoUtil.decryptQuietly(serverConfig.username) : "");
			if (!ObjectEquals.areEqual(server, serverConfig.serverAddress) ||
					!ObjectEquals.areEqual(name, serverConfig.username) ||
					!ObjectEquals.areEqual(password, serverConfig.password)) {
				isSameAccount = false;
			}
		}

		return isSameAccount;
	}

	private Context getContext() {
		return context;
	}

	private CallManager getConnectionManager() {
		return connectionManager;
	}

	private String getServer() {
		return server;
	}

	private String getName() {
		return name;
	}

	private String getDoorKey() {
		return this.doorKey;
	}

	private String getPassword() {
		return password;
	}

	private Bundle getArguments() {
		return this.args;
	}

	private LoginSettings getAccountStore() {
		return this.accountStore;
	}

	/**
	 * These setters are called only from the LoginRunnable constructor.
	 */
	private void setServer(String server) {
		this.server = server;
	}

	private void setName(String name) {
		this.name = name;
	}

	private void setDoorKey(String key) {
		this.doorKey = key;
	}

	private void setPassword(String password) {
		this.password = password;
	}

}
