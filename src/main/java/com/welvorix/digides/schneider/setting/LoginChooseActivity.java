/*
 * Lets the user set up an internal or external server connection, either by scanning a QR code or
 * by entering details by hand. The intent's server extra picks the title and is forwarded to
 * ServerConnectActivity as isInternal. Scanning needs the camera permission through
 * PermissionActivity. Once it is granted, the scanner starts with request code 1 and a
 * logout-pending flag is raised until the result returns. A scan result is passed on only when it
 * carries a userName.
 */
package com.welvorix.digides.schneider.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.auth.AppEnvironment;
import app.auth.PermissionActivity;
import app.util3.QrCodeUtils;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.base.DigidesApplication;

/**
 * Choose how to connect to the internal or external server.
 */

public class LoginChooseActivity extends PermissionActivity implements View.OnClickListener{

    /**
     * True only when the server extra equals internal; a missing bundle or any other value leaves
     * it false, which selects the external title.
     */
    public boolean internal;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishIfUserChanged();
		setContentView(R.layout.activity_server_choose);
        findViewById(R.id.set_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            internal = "internal".equals(bundle.getString("server"));
        }
        final TextView menuTextView = (TextView) findViewById(R.id.menu_title_text);
        if (internal){
            menuTextView.setText(R.string.settings_server_inter);
        }else{
            menuTextView.setText(R.string.settings_server_exter);
        }
        // connect with scan
        Button scanButton = (Button) findViewById(R.id.btn_up);
        scanButton.setText(R.string.settings_connect_scan);
        Button  manualButton = (Button) findViewById(R.id.btn_down);
        manualButton.setText(R.string.settings_server_editbtn_inter);
        findViewById(R.id.set_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public String getPermissionName() {
        return getString(R.string.permission_camera);
    }

    @Override
    public String getPermission() {
        return Manifest.permission.CAMERA;
    }

    @Override
    public void onPermissionGranted() {
        super.onPermissionGranted();
        startScan();
    }

    public final void startScan() {
        Intent intent =  QrCodeUtils.createScanIntent(this, AppEnvironment.isTablet);
        startActivityForResult(intent,1);
	    // The flag is raised while the scanner is open and cleared in onActivityResult for request
	    // code 1, whatever the result code.
	    DigidesApplication.getInstance().setLogoutPending(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1){
            DigidesApplication.getInstance().setLogoutPending(false);
            if(resultCode == Activity.RESULT_OK){
                Bundle dataMap = QrCodeUtils.parseScanResult(data);
                // A cancelled scan, or one without userName, leaves this screen open; only a
                // usable result opens the settings and closes it.
                if(dataMap.containsKey("userName")){//user name must be contained.
                    openServerSettings(dataMap);
                    finish();
                }
            }
        }
    }


    public final void openServerSettings(Bundle dataMap){
        Intent intent = new Intent(this, ServerConnectActivity.class);
        // Stored as the text true or false, on both the scan bundle and the empty manual bundle.
        dataMap.putString("isInternal", String.valueOf(internal));
        intent.putExtras(dataMap);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_up:
                if(checkPermission()){
                    startScan();
                }
                break;
            case R.id.btn_down:
                // Manual entry opens ServerConnectActivity with only isInternal set.
                Bundle b = new Bundle();
                openServerSettings(b);
                break;
            default:
                break;
        }
    }
}
