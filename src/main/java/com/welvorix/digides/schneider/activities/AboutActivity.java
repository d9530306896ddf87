/*
 * Shows an about screen with the app version, the account of the last login and the server it
 * used. onCreate inflates the layout and wires the shared title bar through initTitleBar, then
 * replaces that bar's title. It builds the version line, then reads the last login config from
 * LoginSettings and decrypts the stored values to fill the account and server rows.
 */
package com.welvorix.digides.schneider.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welvorix.digides.ritto.R;

import app.util2.AppVersionUtil;

import app.util3.ServerPrefs;

import app.auth.PermissionActivity;

import app.util3.DebugUtils;

import app.login.LoginSettings;

import app.login.ServerConfig;

import app.util2.CryptoUtil;

import app.net.AddressBuilder;

public class AboutActivity extends PermissionActivity {

    /**
     * Sets the bar title to the settings label and makes the back control finish the activity.
     * onCreate calls this before setting its own title, so the settings label is replaced straight
     * away.
     */
    public final void initTitleBar() {
        TextView title = (TextView)findViewById(R.id.menu_title_text);
        title.setText(R.string.main_menu_settings);

        View backButton = findViewById(R.id.set_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        initTitleBar();

        TextView title = (TextView)findViewById(R.id.menu_title_text);
        title.setText(R.string.main_menu_about);

        // The version line is the label plus the version name, and debug builds append the version
        // code in parentheses, e.g. label 2.1(57).
        String sAppVersion = getString(R.string.about_version) + " " + AppVersionUtil.getVersionName(this);
        if(DebugUtils.isDebug()){
            sAppVersion = sAppVersion + "("+AppVersionUtil.getVersionCode(this)+")";
        }
        TextView appVersion = (TextView)findViewById(R.id.app_version);
        appVersion.setText(sAppVersion);
        
        TextView appAccount = (TextView)findViewById(R.id.app_account);
        TextView appServer = (TextView)findViewById(R.id.app_server);

        ServerConfig serverConfig = new LoginSettings(this).getLastLoginConfig();
        boolean isLan = new LoginSettings(this).isLastLoginLan();
        // If either the stored username or the server address is empty, both rows show their empty
        // strings and nothing is decrypted.
        if((TextUtils.isEmpty(serverConfig.username)
                ||(TextUtils.isEmpty(serverConfig.serverAddress)))) {
            appAccount.setText(getString(R.string.about_account) + " " + getString(R.string.about_account_empty));
            appServer.setText(getString(R.string.about_server) + " " + getString(R.string.about_server_empty));
        }else{
            appAccount.setText(getString(R.string.about_account) + " " + CryptoUtil.decryptQuietly(serverConfig.username));

            // LAN logins show the domain server, others the external server
            if(isLan){
                String sServerAddr = ServerPrefs.getDomainServer(this);
                appServer.setText(getString(R.string.about_server)+ " " + CryptoUtil.decryptQuietly(sServerAddr));
            }else{
                String sServerAddr = ServerPrefs.getExServer(this);
                // The external server address is passed through AddressBuilder.format after
                // decryption, while the domain server in the LAN branch is shown as decrypted.
                appServer.setText(getString(R.string.about_server) + " " + AddressBuilder.format(CryptoUtil.decryptQuietly(sServerAddr)));
            }
        }
    }
}
