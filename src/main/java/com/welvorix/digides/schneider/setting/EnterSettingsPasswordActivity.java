/*
 * Gate screen that asks for the settings passcode before opening SettingActivity. The entered text
 * is trimmed and compared with the stored password, which LoginSettings returns and AppUtils
 * decrypts. A match opens settings and closes this screen, and a mismatch shows the error layout.
 * The passcode field hides the soft keyboard when its editor action reports IME_NULL.
 */
package com.welvorix.digides.schneider.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.auth.PermissionActivity;
import app.login.LoginSettings;
import app.util2.CryptoUtil;
import app.util3.AppUtils;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.base.DigidesApplication;

public class EnterSettingsPasswordActivity extends PermissionActivity implements View.OnClickListener {

    public EditText passcodeInput;
    public LinearLayout errorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_settinsg_passcode);
        final TextView menuTextView = findViewById(R.id.menu_title_text);
        menuTextView.setText(R.string.enter_passcode_title);

        passcodeInput = findViewById(R.id.enter_passcode);
        errorLayout = findViewById(R.id.passcode_error);//pass code error layout
        passcodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false still lets the view do its own handling of the action after the
                // keyboard is hidden.
                if (actionId == EditorInfo.IME_NULL) {
                    hideSystemKeyBoard(passcodeInput);
                }
                return false;
            }
        });
    }

    /**
     * Hide system keyboard
     * @param view currently the focused View
     */
    public static void hideSystemKeyBoard(View view) {
        // Only the view's window token is needed; the input manager comes from the application
        // instance, so callers pass no context.
        Context context = DigidesApplication.getInstance();
        InputMethodManager ims = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        ims.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.enter_passcode_btn:
                String psd = passcodeInput.getText().toString().trim();
                // The encrypted form of the input is kept as the session tag before the
                // comparison, whether it matches or not.
                DigidesApplication.setSessionTag(CryptoUtil.encryptForUrl(psd));//暂时保存输入验证密码
                if(psd.equals(getSavedPasscode())){//passWord is right, jump to setting activity
                    startActivity(new Intent(this, SettingActivity.class));
                    finish();
                }else{
                    errorLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.set_back:
                finish();
                break;
        }
    }

    public final String getSavedPasscode(){
        LoginSettings loginSettings = new LoginSettings(this);
        String passCode = loginSettings.getPassword();
        // With no stored password an empty string comes back instead of null, so the equals call
        // in onClick never gets null.
        if(passCode == null){
            return "";
        }else{
            return AppUtils.decryptStoredSecret(this, passCode);
        }
    }


}
