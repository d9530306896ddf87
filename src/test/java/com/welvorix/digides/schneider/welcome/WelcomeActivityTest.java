/*
 * Robolectric tests of WelcomeActivity under HostedApplication. On a first run a privacy dialog
 * shows, and its Agree button works only once the terms box is ticked. Agreeing stores
 * "read_terms" encrypted, asks for permissions with request code 1, and any answer to that request
 * starts PhoneCallActivity. Declining sets the first-in flag and finishes without starting
 * anything. A stored "read_terms" with the permissions granted skips the dialog. Picking a brand
 * saves it and changes the logo. All tests share one application's preferences, and tearDown
 * clears the BrandManager singleton so one test's brand cannot leak into the next.
 */
package com.welvorix.digides.schneider.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.callui.PhoneCallActivity;
import com.welvorix.digides.schneider.start.HostedApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.brand.BrandManager;
import app.util2.CryptoUtil;
import app.util2.PrefsUtil;
import app.util3.ServerPrefs;
import app.welcome.WelcomeFragment;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class WelcomeActivityTest {
    /**
     * Robolectric's application, built from HostedApplication; the tests read its preferences,
     * permissions and queue of started activities through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // the brand is a process-wide singleton
        BrandManager.instance = null;
    }

    /**
     * setup() takes the activity through create, start and resume; idling the main looper then
     * runs whatever that posted, such as the dialog, the permission request or the next screen,
     * before anything is asserted.
     */
    private WelcomeActivity open() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Removes the next started intent from the queue and gives its class name, or null when
     * nothing was started; each call uses up one entry.
     */
    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Native graphics mode measures the text for real, so the check below that the text's layout
     * fits the view's height means something.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstRunShowsThePrivacyDialog() {
        open();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.txt_content);
        String privacy = app.getString(R.string.privacy_notice_content_privacy);
        // Both sides are trimmed, so the check still passes if the resource string starts or ends
        // with whitespace.
        assertTrue(content.getText().toString().contains(privacy.trim()));
        // every line of it shows: the dialog keeps its width
        assertTrue(content.getLayout().getHeight() <= content.getHeight());

        // Agree stays off until the terms are ticked.
        TextView agree = dialog.findViewById(R.id.dialog_button_ok);
        assertFalse(agree.isEnabled());
        ((CheckBox) dialog.findViewById(R.id.checkbox_read_rule)).setChecked(true);
        assertTrue(agree.isEnabled());
    }

    @Test
    public void agreeSavesTheTermsAsksThePermissionsThenOpensTheCallScreen() {
        WelcomeActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the row around the checkbox ticks it too
        dialog.findViewById(R.id.rule_check_container).performClick();
        dialog.findViewById(R.id.dialog_button_ok).performClick();
        assertFalse(dialog.isShowing());

        // stored encrypted, read back as "true"
        String stored = PrefsUtil.getEncrypted(app, "read_terms");
        // A stored value other than the plain "true" shows it was encrypted, and the next line
        // shows it decrypts back to "true".
        assertNotEquals("true", stored);
        assertEquals("true", CryptoUtil.decryptQuietly(stored));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // This request code is the one passed back to onRequestPermissionsResult below.
        assertEquals(1, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));
        // the system's permission prompt
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());

        // denied or granted, the answer leads on to the call screen
        int[] denied = new int[request.requestedPermissions.length];
        // Every permission is marked denied, to show that a denial still leads on to the call
        // screen.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(1, request.requestedPermissions, denied);
        assertEquals(PhoneCallActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineMarksTheNextStartAsFirstAndCloses() {
        WelcomeActivity activity = open();
        // The flag is false after a normal open, so the true value after decline comes from the
        // cancel button.
        assertFalse(ServerPrefs.isFirstIn(app));

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_cancel).performClick();

        assertTrue(ServerPrefs.isFirstIn(app));
        assertTrue(activity.isFinishing());
        assertNull(nextStarted());
        // An empty result means nothing was stored under "read_terms".
        assertEquals("", PrefsUtil.getEncrypted(app, "read_terms"));
    }

    @Test
    public void termsAlreadyReadWithPermissionsGoStraightToTheCallScreen() {
        // Stores the same encrypted value that Agree writes, so together with the granted
        // permissions below the activity treats this as a later start.
        PrefsUtil.putEncrypted(app, "read_terms", "true");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);

        WelcomeActivity activity = open();

        // Null means no dialog was created during this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PhoneCallActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void brandPickSavesAndAppliesTheBrand() {
        WelcomeActivity activity = open();
        WelcomeFragment fragment = activity.contentFragment;
        fragment.spinnerLayout.performClick();
        assertTrue(fragment.brandPopup.isShowing());

        ListView brands = (ListView) fragment.brandPopup.getContentView();
        // Row 1 is the second entry; the checks below expect it to set brand 2, store "2" under
        // "brand_select" and show the Schneider logo text.
        brands.performItemClick(null, 1, 1);

        assertFalse(fragment.brandPopup.isShowing());
        assertEquals(2, BrandManager.getInstance(app).getBrand());
        assertEquals("2", CryptoUtil.decryptQuietly(PrefsUtil.getEncrypted(app, "brand_select")));
        assertEquals(R.drawable.welcom_text_brand_schneider,
                shadowOf(fragment.launchLogoText.getDrawable()).getCreatedFromResId());
    }
}
