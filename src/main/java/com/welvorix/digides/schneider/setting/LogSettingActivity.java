/*
 * Settings screen where the user accepts or declines log submission, shown as two rows with a
 * selection ring. The choice can only be made when the last login was not over LAN, login is
 * enabled, and the WAN config has both a server address and a username. In that case the saved
 * choice for that user is loaded. Each tap updates the ring images and sends the choice through
 * AppUtils.uploadLogInfo. Without a server connection, a toast asks the user to connect first.
 */
package com.welvorix.digides.schneider.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.auth.PermissionActivity;
import app.login.LoginSettings;
import app.login.ServerConfig;
import app.util2.ToastUtil;
import app.util3.AppUtils;

import com.welvorix.digides.ritto.R;

public class LogSettingActivity  extends PermissionActivity implements View.OnClickListener {
    public ImageView  acceptImage, declineImage;
    /**
     * Defaults to declined and is replaced by the saved choice only when bConnectServer is set.
     */
    public boolean bAccept = false;
    public LoginSettings mLoginSettings;
    public  boolean bConnectServer = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_log_settings);
        initTitleBar();

        this.acceptImage = (ImageView) findViewById(R.id.ivAgree);
        this.declineImage = (ImageView) findViewById(R.id.ivDecline);

        TextView txContent = findViewById(R.id.tx_content);
        txContent.setText(AppUtils.getSubmitHint());
        findViewById(R.id.layoutAccept).setOnClickListener(this);
        findViewById(R.id.layoutDecline).setOnClickListener(this);

        mLoginSettings = new LoginSettings(this);
        boolean bUseLAN = mLoginSettings.isLastLoginLan();
        ServerConfig config = mLoginSettings.getWanConfig();
        boolean bLoginEnbale = mLoginSettings.isLoginEnabled();
        // All four conditions must hold. For example, a LAN login leaves bConnectServer false, and
        // the screen shows declined whatever was saved.
        if (!bUseLAN && bLoginEnbale && !TextUtils.isEmpty(config.serverAddress) && !TextUtils.isEmpty(config.username)){
            bConnectServer = true;
            bAccept = AppUtils.isUserSelectLogAccepted(this, config.username);
        }
        updateAppearance();
    }

    private void initTitleBar(){
        final TextView menuTextView = (TextView) findViewById(R.id.menu_title_text);
        menuTextView.setText(R.string.main_menu_log_setting);
        findViewById(R.id.set_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void updateAppearance() {
        // Exactly one row shows the ring: acceptImage when accepted, otherwise declineImage, with
        // the other set to a transparent color.
        this.acceptImage.setImageResource(this.bAccept ? R.drawable.ring_select : R.color.transparent);
        this.declineImage.setImageResource(this.bAccept ? R.color.transparent : R.drawable.ring_select);
    }

    @Override
    public void onClick(View v) {
        // Taps are refused before any state changes, so the shown choice stays as it was loaded.
        if(!bConnectServer){
            ToastUtil.showToastRes(this, R.string.log_connection_tip_to_connect_server_first, Toast.LENGTH_SHORT);
            return ;
        }
        switch (v.getId()){
            case R.id.layoutAccept:
                this.bAccept = true;
                this.updateAppearance();
                // The choice is sent on every tap, even when it equals the one already shown.
                AppUtils.uploadLogInfo(mLoginSettings, this, bAccept);
                break;
            case R.id.layoutDecline:
                this.bAccept = false;
                this.updateAppearance();
                AppUtils.uploadLogInfo(mLoginSettings, this, bAccept);
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
