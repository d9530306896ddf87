/*
 * Shows the welcome screen. Phones are locked to portrait, a WelcomeFragment is placed in the
 * content frame, and a WelcomePresenterImpl is bound to it and started. The app is then marked as
 * no longer on its first launch. Permission results are forwarded to the fragment.
 */
package com.welvorix.digides.schneider.welcome;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.welvorix.digides.ritto.R;

import app.welcome.WelcomeFragment;
import app.welcome.WelcomePresenterImpl;

import app.auth.AppEnvironment;

import app.util3.ServerPrefs;

import app.util2.FragmentUtil;

public class WelcomeActivity extends FragmentActivity {

    public WelcomeFragment contentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppEnvironment.isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_fragment);
        // After a configuration change the fragment manager may already hold the restored
        // fragment, so that one is reused instead of adding a second copy.
        WelcomeFragment contentFragment = (WelcomeFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (contentFragment == null) {
            contentFragment = new WelcomeFragment();
            FragmentUtil.addFragment(getSupportFragmentManager(),
                    contentFragment, R.id.contentFrame);
        }
        // The field is set here so that onRequestPermissionsResult can reach the same fragment the
        // presenter was given.
        this.contentFragment = contentFragment;
        new WelcomePresenterImpl(this, contentFragment).start();

        ServerPrefs.setFirstIn(this,false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Relies on onCreate having assigned contentFragment first.
        contentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
