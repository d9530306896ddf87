/*
 * Launches the app for inspection rather than for checks. It starts a DoorStation on start.host,
 * makes it CallSession's default server, then sets up either the launcher intent or the activity
 * named by start.activity, with any start.extra properties added as extras. open idles the main
 * looper for 2 s after each setup, and the loop in start follows up to ten further recorded
 * activity starts, ending on the last screen reached. That screen's visible texts, or those of a
 * dialog still showing, are printed, and the same view is drawn to a PNG file.
 */
package com.welvorix.digides.schneider.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.welvorix.digides.schneider.dispatcher.DispatcherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.net.CallSession;
import doorstation.DoorStation;

/**
 * The start (not a test; it asserts nothing): the app's Application, then its launcher activity,
 * with the door-station stand-in running on loopback; follows the screens it opens and prints the
 * one it ends on (activity, visible texts, a PNG screenshot).
 *
 *   mvn -q -B test -Dtest=com.welvorix.digides.schneider.start.AppStart [-Dstart.activity=CLASS] [-Dstart.png=FILE] [-Dstart.host=HOST]
 *
 * start.activity opens that activity instead of the launcher, behind the launch check;
 * -Dstart.extra.NAME=VALUE puts string extras in its intent (e.g. start.extra.url for PrivacyPolicyActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String host = System.getProperty("start.host", "127.0.0.1");
        DoorStation station = new DoorStation(host, "1001", "1234", "5678").start();
        // Set before any activity opens, so the app's default server host is the station just
        // started.
        CallSession.defaultServerHost = host;
        System.out.println("door station stand-in: sip " + host + ", user 1001, password 1234");

        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, Class.forName(name));
        // Each system property named start.extra.NAME becomes a string extra NAME; for example,
        // start.extra.url=x gives the extra url with the value x.
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("start.extra.")) {
                intent.putExtra(key.substring("start.extra.".length()), System.getProperty(key));
            }
        }
        Activity activity = open(intent);
        // Follows the screens each one opens, as the system would.
        for (int i = 0; i < 10; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = open(next);
        }

        // A finished DispatcherActivity is reported as closed by the launch check; any other
        // finished activity is reported only as finished.
        System.out.println("== screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finished" + (activity instanceof DispatcherActivity
                ? ": the launch check closed it)" : ")") : ""));
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing replaces the activity's view, for both the printed
        // texts and the screenshot.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog:");
            screen = dialog.getWindow().getDecorView();
            printTexts(screen);
        }
        File png = new File(System.getProperty("start.png", "target/start-screen.png"));
        screenshot(screen, png);
        System.out.println("== screenshot: " + png.getAbsolutePath());
        station.stop();
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // The class is taken from the intent's component, so the intent must be explicit, as the
        // launch intent and the class-built intent are.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Two seconds of virtual time let posted and delayed work, including further activity
        // starts, run before the next recorded start is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    static void printTexts(View view) {
        // isShown is false when the view or any of its ancestors is hidden, so a hidden view is
        // skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Non-empty texts print indented by two spaces, depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    static void screenshot(View view, File file) throws Exception {
        // A view that has not been laid out has a width or height of 0; 480x800 is used in that
        // case.
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = view.getHeight() > 0 ? view.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Parent directories are created first; for the default target/start-screen.png, that
        // directory is target.
        File dir = file.getAbsoluteFile().getParentFile();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG compression is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
