/*
 * Base activity that locks non-tablet devices to portrait and runs a single runtime permission
 * request that subclasses choose. Subclasses return the permission from getPermission and its
 * display name from getPermissionName, and call checkPermission. When the permission is already
 * held or none is named, checkPermission returns true. Otherwise it starts a request whose result
 * comes back to onRequestPermissionsResult. That handler calls onPermissionGranted only if every
 * result is granted. On a denial where no rationale would be shown, it opens a dialog telling the
 * user to enable the permission in settings.
 */
package app.auth;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.login.LoginSettings;
import app.util3.PermissionUtil;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.base.DigidesApplication;

import ui.dialog.DialogHelper;

public abstract class PermissionActivity extends FragmentActivity {
    /**
     * Links the request made in checkPermission to the result handler; results carrying any other
     * code are ignored.
     */
    public final int permissionRequestCode = 100;
    public Dialog    permissionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppEnvironment.isTablet) {
            // Non-tablet devices are locked to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == this.permissionRequestCode) {
            // An empty result array, as when the request is interrupted, is neither a grant nor a
            // denial, so nothing happens.
            if (grantResults.length == 0) {
                return;
            }
            boolean hasPermission = true;
            // A single denied entry marks the whole request as denied.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    hasPermission = false;
                }
            }
            if (hasPermission) {
                onPermissionGranted();
            } else {
                boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(getPermission());
                if (Build.VERSION.SDK_INT >= 33 && Manifest.permission.READ_MEDIA_IMAGES.equals(getPermission())) {
                    shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
                } else if (Build.VERSION.SDK_INT < 33 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(getPermission())) {
                    shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                // No rationale after a denial means the system will not prompt again, so the user
                // is sent to settings instead.
                if (!shouldShowRequestPermissionRationale) {
                    // Stops a second dialog from stacking on one that is still visible.
                    if (this.permissionDialog != null && this.permissionDialog.isShowing()) {
                        return;
                    }
                    this.permissionDialog = DialogHelper.showDialog(this, getString(R.string.help), getString(R.string.permission_setting_tip, new Object[]{getPermissionName()}), null, getString(R.string.notify_ok), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * A false result means a request is now pending and the answer arrives asynchronously in
     * onRequestPermissionsResult.
     */
    public boolean checkPermission() {
        if (!TextUtils.isEmpty(getPermission())) {
            if (PermissionUtil.hasPermissions(PermissionActivity.this, new String[]{getPermission()})) {
                return true;
            }
            PermissionUtil.requestPermissions(this, new String[]{getPermission()}, this.permissionRequestCode);
            return false;
        }
        return true;
    }

    public void onPermissionGranted() {
    }

    /**
     * The default empty string makes checkPermission return true without requesting anything.
     */
    public String getPermission() {
        return "";
    }

    /**
     * Finishes when a non-empty stored password differs from the application's session tag; an
     * empty stored password never finishes.
     */
    public void finishIfUserChanged() {
        LoginSettings loginSettings = new LoginSettings(this);
        if (!TextUtils.isEmpty(loginSettings.getPassword()) && !loginSettings.getPassword().equals(DigidesApplication.getSessionTag())) {
            finish();
        }
    }

    public String getPermissionName() {
        return "";
    }
}
