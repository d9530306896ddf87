/*
 * Lets the user change the login passcode stored through LoginSettings. onCreate creates the store
 * and binds the three input fields and the two error panels. onClick first compares the trimmed
 * old entry with the stored passcode, which is decrypted through AppUtils. It then checks that the
 * two new entries match before saving the new one. Each failed check shows only its own error
 * panel, and success hides both panels, shows a toast and closes the screen.
 */
package com.welvorix.digides.schneider.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvorix.digides.ritto.R;

import app.auth.PermissionActivity;
import app.login.LoginSettings;
import app.util3.AppUtils;

/**
 * description:修改登录密码活动
 */
public class PasswordSettingActivity extends PermissionActivity implements View.OnClickListener {

	public EditText oldPasscodeEdit, newPasscodeEdit, confirmPasscodeEdit;
	public LoginSettings passcodeManager;
	public LinearLayout errorOldPasscodeLayout, errorNewPasscodeLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finishIfUserChanged();
		setContentView(R.layout.passcode);
		passcodeManager = new LoginSettings(this);
		TextView title = (TextView)findViewById(R.id.menu_title_text);
		title.setText(R.string.settings_passcode);
		oldPasscodeEdit = (EditText)findViewById(R.id.edit_passcode_old);
		newPasscodeEdit = (EditText)findViewById(R.id.edit_passcode_new1);
		confirmPasscodeEdit = (EditText)findViewById(R.id.edit_passcode_new2);
		errorOldPasscodeLayout = (LinearLayout)findViewById(R.id.error_old_passcode);
		errorNewPasscodeLayout = (LinearLayout)findViewById(R.id.error_new_passcode2);
	}

	/**
	 * 获取原始密码
	 */
	private String getStoredPasscode() {
		//获取应用中存储的登录密码
		String passcode = passcodeManager.getPassword();
		// A missing stored passcode becomes the empty string, so an old-passcode field left blank
		// (or holding only spaces) matches it.
		return (passcode == null) ? "" : AppUtils.decryptStoredSecret(this, passcode);
	}

	/**
	 * 响应按钮的点击事件
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.set_back) {
			finish();
		} else if (id == R.id.set_passcode_save) {
			// Trimming applies to all three fields, so spaces at either end never count in the
			// comparison or in the saved passcode.
			String inputOldPassword = oldPasscodeEdit.getText().toString().trim();
			//验证密码是否输入正确
			if (inputOldPassword.equals(getStoredPasscode())) {
				String inputNewPassword = newPasscodeEdit.getText().toString().trim();
				//验证两次输入的新密码是否一致
				if (inputNewPassword.equals(confirmPasscodeEdit.getText().toString().trim())) {
					//重置密码
					errorOldPasscodeLayout.setVisibility(View.GONE);
					errorNewPasscodeLayout.setVisibility(View.GONE);
					// The trimmed new value is saved as entered; when both new fields are blank,
					// the empty string is what gets stored.
					passcodeManager.setPassword(inputNewPassword);
					Toast.makeText(this, getString(R.string.settings_login_ok), Toast.LENGTH_SHORT).show();
					finish();
				} else {
					//确认密码输入错误
					errorOldPasscodeLayout.setVisibility(View.GONE);
					errorNewPasscodeLayout.setVisibility(View.VISIBLE);
				}
			} else {
				//原密码输入错误
				errorOldPasscodeLayout.setVisibility(View.VISIBLE);
				// A wrong old passcode is reported before the new entries are looked at, so a
				// mismatch in them stays hidden until the old one is right.
				errorNewPasscodeLayout.setVisibility(View.GONE);
			}
		}
	}

}
