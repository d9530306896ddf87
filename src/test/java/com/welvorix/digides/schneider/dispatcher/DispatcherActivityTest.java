package com.welvorix.digides.schneider.dispatcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.welvorix.digides.schneider.base.DigidesApplication;
import com.welvorix.digides.schneider.start.HostedApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class DispatcherActivityTest {

    @Test
    public void launcherStartEndsAtTheLaunchCheck() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(DigidesApplication.getInstance());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);

        DispatcherActivity activity = Robolectric.buildActivity(DispatcherActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The launch check never passes here: the launcher closes and opens nothing.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
