/*
 * Hosts the call screen: an in-call fragment in the content frame and a left-menu fragment inside
 * a SlideMenu, with back presses and menu toggles driving the slide state. On each resume it
 * stamps a time on the application and, when notifications are off, shows a dialog that leads to
 * the system notification settings. The permission field set by setPermission selects both the
 * label returned by getPermissionName and whether a granted permission opens the camera preview.
 */
package app.call2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.auth.PermissionActivity;
import ui.dialog.DialogHelper;
import androidx.core.app.NotificationManagerCompat;
import app.util2.DeviceUtil;
import app.util2.FragmentUtil;
import app.util2.LogUtil;
import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.base.DigidesApplication;
import com.welvorix.digides.schneider.view.SlideMenu;

public abstract class BaseCallActivity extends PermissionActivity implements MenuHost, SlideMenu.MenuStateListener {
    public LeftMenuFragment menuFragment;
    public InCallFragment callFragment;
    public Dialog notificationDialog;
    public SlideMenu slideMenu;
    /**
     * Permission currently being requested; compared against platform permission strings in
     * onPermissionGranted and getPermissionName, and null until setPermission is called.
     */
    public String permission;

    /**
     * Opens the notification settings page for this package; any failure to start the activity,
     * such as no matching settings screen, is swallowed so callers carry on normally.
     */
    public static void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onMenuVisibilityChanged(boolean visible) {
        // Only showing the menu triggers a version check in the menu fragment; hiding it does
        // nothing.
        if (visible) {
            menuFragment.checkVersion();
        }
    }

    @Override
    public void closeMenu() {
        slideMenu.scrollToContent();
    }

    @Override
    public void toggleMenu() {
        // Flips between menu and content based on whether content is currently shown.
        if (slideMenu.isContentShown()) {
            slideMenu.scrollToMenu();
        } else {
            slideMenu.scrollToContent();
        }
    }

    @Override
    public void onPermissionGranted() {
        super.onPermissionGranted();
        int sdk = Build.VERSION.SDK_INT;
        // Storage access is requested through a different permission from Android 13 on
        if (sdk < 33 && "android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)
                || sdk >= 33 && "android.permission.READ_MEDIA_IMAGES".equals(permission)) {
            // Only the storage or media permission leads to the camera preview; for example,
            // RECORD_AUDIO granted on SDK 30 gets only the superclass handling.
            callFragment.showCameraPreview();
        }
    }

    public final void onNotificationSettingsClick(View view) {
        openNotificationSettings(this);
        // Assumes the dialog exists, which holds when this runs from the dialog's own settings
        // button.
        notificationDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu; only with content showing does the fragment get a chance
        // to handle it, and the activity finishes when moveToBackground returns false.
        if (!slideMenu.isContentShown()) {
            slideMenu.scrollToContent();
        } else if (!callFragment.moveToBackground()) {
            LogUtil.debug("CallActivity", "onBackPressed..");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The message is empty unless the tablet override is enabled, so instance details are
        // logged only then.
        LogUtil.debug("CallActivity", DeviceUtil.isTabletOverrideEnabled() ? "onCreate, instance: " + hashCode() : "");
        setContentView(R.layout.activity_main);
        slideMenu = (SlideMenu) findViewById(R.id.left);
        slideMenu.setStateChangeListener(this);
        // Reuses a fragment restored by the fragment manager after recreation, so a second copy is
        // not added to the same container.
        InCallFragment contentFragment = (InCallFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (contentFragment == null) {
            contentFragment = new InCallFragment();
            FragmentUtil.addFragment(getSupportFragmentManager(), contentFragment, R.id.contentFrame);
        }
        callFragment = contentFragment;
        // The presenter is built over this activity and the fragment and is not kept; only its
        // disconnect call is made here.
        new InCallPresenter(this, contentFragment).disconnect();
        LeftMenuFragment leftMenu = (LeftMenuFragment) getSupportFragmentManager().findFragmentById(R.id.left_menu);
        if (leftMenu == null) {
            leftMenu = new LeftMenuFragment();
            FragmentUtil.addFragment(getSupportFragmentManager(), leftMenu, R.id.left_menu);
        }
        menuFragment = leftMenu;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.debug("CallActivity", DeviceUtil.isTabletOverrideEnabled() ? "onNewIntent, instance: " + hashCode() : "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stamps the application with the resume time in milliseconds.
        DigidesApplication.getInstance().setBackgroundTime(System.currentTimeMillis());
        LogUtil.debug("CallActivity", DeviceUtil.isTabletOverrideEnabled() ? "onResume, instance: " + hashCode() : "");
        // Running the check on every resume prompts again each time the user returns with
        // notifications still disabled.
        checkNotifySetting();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public String getPermission() {
        return permission;
    }

    public void showNotificationDialog() {
        // Prevents stacking a second dialog when a resume happens while one is already shown.
        if (notificationDialog != null && notificationDialog.isShowing()) {
            return;
        }
        // The cancel button just dismisses; the settings button opens system settings and then
        // dismisses.
        notificationDialog = DialogHelper.showConfirmDialog(this, getString(R.string.help),
                getString(R.string.notification_ask_title), getString(R.string.cancel), getString(R.string.setting),
                view -> dismissNotificationDialog(view), view -> onNotificationSettingsClick(view));
    }

    public final void checkNotifySetting() {
        // Only the disabled branch shows the dialog; the enabled branch merely builds a device
        // summary for the debug log, and any exception there leaves the message empty.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        String message;
        if (enabled) {
            message = "";
            try {
                message = "Notification permission has been enabled\nphone model:" + Build.MODEL + "\nSDK version:"
                        + Build.VERSION.SDK + "\nSystem version:" + Build.VERSION.RELEASE + "\nThe package name:"
                        + getPackageName();
            } catch (Exception e) {
            }
        } else {
            showNotificationDialog();
            message = "Notification permission is not enabled, click to enable it";
        }
        LogUtil.debug("CallActivity", DeviceUtil.isTabletOverrideEnabled() ? "checkNotifySetting=" + message : "");
    }

    @Override
    public String getPermissionName() {
        // Maps the pending permission to a user-facing string; for example, on SDK 34
        // READ_MEDIA_IMAGES takes the first branch and yields the write-storage label. Unknown or
        // null permissions return null.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 33 && "android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)
                || sdk >= 33 && "android.permission.READ_MEDIA_IMAGES".equals(permission)) {
            return getString(R.string.permission_write_external_storage);
        }
        if ("android.permission.RECORD_AUDIO".equals(permission)) {
            return getString(R.string.permission_record_audio);
        }
        if ("android.permission.POST_NOTIFICATIONS".equals(permission)) {
            return getString(R.string.notification_ask_title);
        }
        if ("android.permission.READ_MEDIA_IMAGES".equals(permission)) {
            return getString(R.string.permission_read_external_storage);
        }
        if ("android.permission.READ_PHONE_STATE".equals(permission)) {
            return getString(R.string.permission_read_phone_state);
        }
        return null;
    }

    public final void dismissNotificationDialog(View view) {
        // The null check lets the cancel handler run even if no dialog was created.
        if (notificationDialog != null) {
            notificationDialog.dismiss();
        }
    }

    @Override
    public SlideMenu getSlideMenu() {
        return slideMenu;
    }

    public void updateMenu() {
        // Unlike onMenuVisibilityChanged, this tolerates being called before onCreate attaches the
        // menu fragment.
        if (menuFragment != null) {
            menuFragment.checkVersion();
        }
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
