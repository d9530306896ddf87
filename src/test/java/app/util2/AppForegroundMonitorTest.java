/*
 * Checks that AppForegroundMonitor reports a change only when the app crosses between having a
 * started screen and having none, not on every single activity start or stop.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until the app's own Application is in the build
public class AppForegroundMonitorTest {

    @Test
    public void reportsOnlyTheSwitchesBetweenForegroundAndBackground() {
        List<Boolean> changes = new ArrayList<>();
        AppForegroundMonitor monitor = new AppForegroundMonitor();
        // Each reported state is appended to `changes`, so the list holds the whole sequence of
        // switches; the first screen's start adds true.
        monitor.init(RuntimeEnvironment.getApplication(), changes::add);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // a second screen opens over the first: the app stays in the foreground
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Stopping the first screen while the second is still started reports nothing, so the list
        // keeps its single true.
        first.pause().stop();
        assertEquals(List.of(true), changes);

        // With no started screen left, false is reported exactly once and isForeground agrees.
        second.pause().stop();
        assertEquals(List.of(true, false), changes);
        assertEquals(false, monitor.isForeground());
    }
}
