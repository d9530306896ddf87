/*
 * Shows a title-less notice screen about a rooted device that does not close on outside touches;
 * its click handler finishes the activity when the config_ok view is clicked.
 */
package com.welvorix.digides.schneider.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.welvorix.digides.ritto.R;

import app.auth.PermissionActivity;

public class DeviceIsRootedActivity extends PermissionActivity implements View.OnClickListener{

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.config_ok:
                finish();
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.device_rooted);
    }

}
