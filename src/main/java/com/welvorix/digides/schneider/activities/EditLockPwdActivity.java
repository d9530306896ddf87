/*
 * Collects a value on a dialog-style screen, stores it through LoginSettings.setEncryption and
 * returns RESULT_OK to the caller. onCreate inflates the config_server layout and shows an error
 * tip when the launching intent sets the boolean extra "showError". onClick either cancels, or
 * validates the text and passes it to saveResult, which stores it and finishes.
 */
package com.welvorix.digides.schneider.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.welvorix.digides.ritto.R;

import app.util2.ToastUtil;

import app.auth.PermissionActivity;

import app.login.LoginSettings;

public class EditLockPwdActivity extends PermissionActivity implements View.OnClickListener {
    public EditText configEdit;
    public LoginSettings configStore;
    public boolean showErrorTip = false;
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.config_cancel:
                finish();
                break;
            case R.id.config_ok:
                // The input is trimmed, so an entry of only spaces counts as empty: a tip is
                // toasted and the screen stays open.
                final String configValue = configEdit.getText().toString().trim();
                if (!configValue.isEmpty()) {
                    saveResult(configValue);
                }else {
                    ToastUtil.postToast(this, getString(R.string.unlock_door_tip), Toast.LENGTH_SHORT, true, false);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        configStore = new LoginSettings(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.config_server);
        configEdit = (EditText) findViewById(R.id.config_edit);
        findViewById(R.id.config_ok).setOnClickListener(this);
        findViewById(R.id.config_cancel).setOnClickListener(this);
        showErrorTip = getIntent().getBooleanExtra("showError" , false);
        // INVISIBLE rather than GONE keeps the tip's space in the layout, so the dialog size is
        // the same with or without the error.
        findViewById(R.id.tvErrorTip).setVisibility(showErrorTip ? View.VISIBLE : View.INVISIBLE);
    }

    public final void saveResult(String configValue){
        // The first argument is whether the last login was over LAN, as LoginSettings reports it.
        configStore.setEncryption(configStore.isLastLoginLan(), configValue);

        setResult(Activity.RESULT_OK);

        finish();
    }

}
