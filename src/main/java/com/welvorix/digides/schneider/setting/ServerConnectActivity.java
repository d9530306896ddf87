/*
 * Server login screen that acts as the ServerSettingsView for a ServerConnector. onCreate binds
 * the form, and initPresenter builds a ServerLoginPresenter from the intent extras, reading the
 * "isInternal" flag, before a first parameterless connect. The save button normalises a
 * non-internal address and connects once READ_PHONE_STATE is held; otherwise onPermissionGranted
 * resumes the connection later. Every form value passes through CryptoUtil.encryptForUrl before
 * connect, and the presenter reports back through the progress, result, address and fillFields
 * callbacks.
 */
package com.welvorix.digides.schneider.setting;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welvorix.digides.ritto.R;

import app.auth.PermissionActivity;
import app.login.LoginSettings;
import app.net.AddressBuilder;
import app.serverlogin.ServerConnector;
import app.serverlogin.ServerLoginPresenter;
import app.serverlogin.ServerSettingsView;
import app.util2.CryptoUtil;
import app.util2.DeviceUtil;
import app.util2.LogUtil;
import app.util3.AppUtils;
import app.util3.ProgressDialogUtil;

/**
 * description:服务器登录活动类
 */
public class ServerConnectActivity extends PermissionActivity implements ServerSettingsView, View.OnClickListener {

	public String logTag = "ServerConnectActivity";

	public LoginSettings settingsHelper;
	public TextView titleView;
	public Button resultIcon;
	public TextView resultText;
	public View resultContainer;
	public EditText serverAddressEdit, nameEdit, passwordEdit, encryptionEdit;
	public ServerConnector connectPresenter;
	public Dialog progressDialog;
	/**
	 * Holds the "isInternal" extra; only the exact string "true" selects internal handling, while
	 * null, empty or any other value takes the external path with the ":8061" suffix.
	 */
	public String internalFlag="";

	@Override
	public String getPermissionName() {
		return this.getString(R.string.permission_read_phone_state);
	}

	@Override
	public String getPermission() {
		return Manifest.permission.READ_PHONE_STATE;
	}

	@Override
	public void onPermissionGranted( ) {
		super.onPermissionGranted( );
		// This completes a save that onClick held back because checkPermission did not allow it at
		// that moment.
		this.connectToServer( );
	}

	/*
	 * 初始化连接器
	 */
	public final void initPresenter( ){
		Bundle bundle = null;
		if(this.getIntent() != null){
			bundle = this.getIntent().getExtras();
		}
		// The flag is read from the same bundle that is then handed to the presenter, and the
		// presenter is disconnected right after it is built, before onCreate calls connect.
		this.internalFlag = bundle.getString("isInternal");
		this.connectPresenter = new ServerLoginPresenter(this, bundle  ,this);
		this.connectPresenter.disconnect();
	}

	/*
	 * 实际连接过程
	 */
	public final void connectToServer( ){

		//retrieve user info and connect
		String serverValue = null;
		// The null and empty tests are already covered by equals("true"); in the internal case the
		// address is encrypted exactly as typed.
		if (this.internalFlag != null && !this.internalFlag.equals("") && this.internalFlag.equals("true")) {
			serverValue = CryptoUtil.encryptForUrl(this.serverAddressEdit.getText( ).toString( ));
		}else{
			String interServer = this.serverAddressEdit.getText( ).toString( );
			// ":8061" is appended, the string goes through AddressBuilder.extractHost, and ":8061"
			// is appended again to that result, so the external value sent always ends in ":8061".
			interServer = interServer + ":8061";
			interServer = AddressBuilder.extractHost(interServer);
			interServer = interServer + ":8061";
			serverValue = interServer;
			serverValue = CryptoUtil.encryptForUrl(serverValue);
		}
		final String name = CryptoUtil.encryptForUrl(this.nameEdit.getText( ).toString( ));
		final String password = CryptoUtil.encryptForUrl(this.passwordEdit.getText( ).toString( ));

		// The encryption field goes to the presenter as its fourth argument, subLevel.
		final String subLevel = CryptoUtil.encryptForUrl(this.encryptionEdit.getText( ).toString( ));
		this.connectPresenter.connect(serverValue, name, password, subLevel);
	}

	@Override
	public void onClick(final View v) {
		final int viewId = v.getId();
		if(viewId == R.id.set_server_save){
			// This is the negation of the internal test in connectToServer; the field is rewritten
			// with the extractHost result, and connectToServer adds the port back when it builds
			// the request.
			if (this.internalFlag == null || this.internalFlag.equals("") || !this.internalFlag.equals("true")) {
				String interServer = this.serverAddressEdit.getText( ).toString( );
				interServer = interServer + ":8061";
				interServer = AddressBuilder.extractHost(interServer);
				this.serverAddressEdit.setText(interServer);
			}
			// When checkPermission returns false no connection is made here; onPermissionGranted
			// starts it later.
			if(this.checkPermission()){
				this.connectToServer();
			}

		}
	}


	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.finishIfUserChanged( );
		this.setContentView(R.layout.activity_server_login);

		final View backOut = findViewById(R.id.set_back);
		backOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				ServerConnectActivity.this.finish();
			}
		});

		this.settingsHelper = new LoginSettings(this);
		this.titleView = (TextView)this.findViewById(R.id.menu_title_text);
		this.serverAddressEdit = (EditText)this.findViewById(R.id.edit_serveraddr);
		this.nameEdit = (EditText)this.findViewById(R.id.edit_name);
		this.passwordEdit = (EditText)this.findViewById(R.id.edit_pwd);
		this.encryptionEdit = (EditText)this.findViewById(R.id.edit_encryption);
		this.resultIcon = (Button)this.findViewById(R.id.edit_server_result_iv);
		this.resultText = (TextView)this.findViewById(R.id.edit_server_result_tv);
		this.resultContainer = (View)this.findViewById(R.id.edit_server_result);
		this.initPresenter();
		// This parameterless connect runs on every creation, apart from the save path, which
		// passes the encrypted field values.
		this.connectPresenter.connect();
	}

	@Override
	public void onResume( ) {
		super.onResume( );
		// The result panel is hidden on every resume, so a result from an earlier attempt is gone
		// when the user comes back.
		this.resultContainer.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy( ) {
		super.onDestroy( );
		// The presenter is destroyed first; the dialog is then dismissed and dropped only if it is
		// still showing.
		this.connectPresenter.destroy();
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
	}

	@Override
	public void showProgress( ) {
		// The dialog is created once on first use and shown again afterwards.
		if (this.progressDialog == null) this.progressDialog = ProgressDialogUtil.showProgressDialog(this);
		else this.progressDialog.show();
	}

	@Override
	public void hideProgress( ) {
		if (this.progressDialog != null && this.progressDialog.isShowing()) this.progressDialog.dismiss();
	}

	@Override
	public void showResult(final String result, final boolean success) {
		if (success) {
			this.resultIcon.setBackgroundResource(R.drawable.png_success);
			this.resultText.setTextColor(this.getResources( ).getColor(R.color.bg_green));
			// The boolean from isLastLoginLan becomes "true" or "false" to match the string flag;
			// for example a success with flag "true" and a last LAN login shows the panel, and a
			// mismatch leaves it hidden. A failure always shows it.
			final String s1 = ((Boolean)this.settingsHelper.isLastLoginLan( )).toString( );
			if (s1.equals(this.internalFlag)) {
				this.resultContainer.setVisibility(View.VISIBLE);
			}
		} else {
			this.resultIcon.setBackgroundResource(R.drawable.png_error);
			this.resultText.setTextColor(-65536);
			this.resultContainer.setVisibility(View.VISIBLE);
		}
		this.resultText.setText((CharSequence)result);
	}

	@Override
	public void showServerAddress(final String address) {
		this.titleView.setText((CharSequence)address);
	}

	@Override
	public void fillFields(final String server, final String userName, final String password, final String organization) {

		// Both debug lines log an empty string unless the tablet override is enabled; then they
		// carry the decrypted server and user.
		LogUtil.debug(this.logTag, !DeviceUtil.isTabletOverrideEnabled() ? ""
				: "    --->showInitValue--->mServer:" + CryptoUtil.decryptQuietly(server));

		LogUtil.debug(this.logTag, !DeviceUtil.isTabletOverrideEnabled() ? ""
				: "    --->showInitValue--->mUser:" + CryptoUtil.decryptQuietly(userName));

		// An internal server is shown decrypted as stored; otherwise only the extractHost result
		// of the decrypted value is shown.
		if(this.internalFlag != null && !this.internalFlag.equals("") && this.internalFlag.equals("true")){
			this.serverAddressEdit.setText(CryptoUtil.decryptQuietly(server));
		}else{
			String interServer = CryptoUtil.decryptQuietly(server);
			interServer = AddressBuilder.extractHost(interServer);
			this.serverAddressEdit.setText(interServer);
		}

		this.nameEdit.setText(CryptoUtil.decryptQuietly(userName));
		// Password and organization are decrypted with AppUtils.decryptStoredSecret, while server
		// and user use CryptoUtil.decryptQuietly.
		this.passwordEdit.setText(AppUtils.decryptStoredSecret(this, password));
		this.encryptionEdit.setText(AppUtils.decryptStoredSecret(this, organization));
	}

	@Override
	public void onResult(final Object presenter) {
		// The presenter is swapped for the object passed in; anything that is not a
		// ServerConnector fails the cast with ClassCastException.
		this.setConnectPresenter((ServerConnector) presenter);
	}

	public void setConnectPresenter(final ServerConnector presenter) {
		this.connectPresenter = presenter;
	}
}
