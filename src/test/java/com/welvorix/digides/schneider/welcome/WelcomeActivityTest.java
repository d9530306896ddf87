package com.welvorix.digides.schneider.welcome;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.start.HostedApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class WelcomeActivityTest {

    @Test
    public void firstRunShowsThePrivacyDialog() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.txt_content);
        String privacy = RuntimeEnvironment.getApplication().getString(R.string.privacy_notice_content_privacy);
        assertTrue(content.getText().toString().contains(privacy.trim()));

        // Agree stays off until the terms are ticked.
        TextView agree = dialog.findViewById(R.id.dialog_button_ok);
        assertFalse(agree.isEnabled());
        ((CheckBox) dialog.findViewById(R.id.checkbox_read_rule)).setChecked(true);
        assertTrue(agree.isEnabled());
    }
}
