/*
 * Robolectric tests for PrivacyPolicyActivity and DeviceIsRootedActivity under HostedApplication.
 * open builds the terms page from an intent with url and title extras and drains the main looper.
 * sslError gives the page's WebViewClient a certificate error and answers the dialog it shows. The
 * tests check the t query parameter added to the loaded URL, and that the dialog's buttons and the
 * back key answer proceed or cancel on the handler. They also check that links load inside the
 * WebView and that destroying the page clears cookies.
 */
package com.welvorix.digides.schneider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.start.HostedApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The terms/privacy page (PrivacyPolicyActivity) and the rooted-device notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class FirstRunPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the web engine hands the page's client on a certificate error. */
    static class Handler extends SslErrorHandler {
        /**
         * Every call made on the handler, in order, so a test can check that exactly one answer
         * was given.
         */
        final List<String> answers = new ArrayList<>();

        @Override
        public void proceed() {
            answers.add("proceed");
        }

        @Override
        public void cancel() {
            answers.add("cancel");
        }
    }

    private ActivityController<PrivacyPolicyActivity> open(String url) {
        Intent intent = new Intent(app, PrivacyPolicyActivity.class).putExtra("url", url).putExtra("title", "Terms");
        ActivityController<PrivacyPolicyActivity> page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup();
        // Runs the work posted to the main looper during setup before a test reads the page's
        // views or WebView.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private AlertDialog sslError(WebView web) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        Handler handler = new Handler();
        // The client answers the error with a dialog, which getLatestDialog then returns.
        client.onReceivedSslError(web, handler, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://127.0.0.1/use.html"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Clicking the positive button must leave exactly one proceed on the handler once the
        // looper has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[proceed]", handler.answers.toString());
        return dialog;
    }

    @Test
    public void termsPageLoadsFreshAndAsksOnACertificateError() {
        ActivityController<PrivacyPolicyActivity> page = open("https://127.0.0.1/use.html");
        PrivacyPolicyActivity activity = page.get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("Terms", ((TextView) activity.findViewById(R.id.menu_title_text)).getText().toString());
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The page adds ?t= and digits to the given URL, so comparing with the bare URL would
        // fail.
        assertTrue(loaded, loaded.matches("https://127\\.0\\.0\\.1/use\\.html\\?t=\\d+"));

        AlertDialog dialog = sslError(web);
        assertEquals(app.getString(R.string.proceed_continue), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // a link opens in the page itself
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://127.0.0.1/rule.html"));
        // shouldOverrideUrlLoading returns true and loads the link itself, and this URL is loaded
        // without the t parameter.
        assertEquals("https://127.0.0.1/rule.html", shadowOf(web).getLastLoadedUrl());

        activity.findViewById(R.id.set_back).performClick();
        assertTrue(activity.isFinishing());
        // the page's cookies go with it
        CookieManager.getInstance().setCookie("https://127.0.0.1/", "session=1");
        // The cookie is set just before destroy, so only the page's teardown can have removed it.
        page.pause().stop().destroy();
        assertFalse(CookieManager.getInstance().hasCookies());
    }

    @Test
    public void sslPromptCancelAndBackKeyStopTheLoad() {
        PrivacyPolicyActivity activity = open("https://127.0.0.1/rule.html?lang=de").get();
        WebView web = activity.findViewById(R.id.webView);
        // A URL that already has a query gets &t= instead of ?t=, and lang=de stays in place.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://127.0.0.1/rule.html?lang=de&t="));

        WebViewClient client = shadowOf(web).getWebViewClient();
        Handler cancelled = new Handler();
        // An expired certificate gets the same prompt; here the negative button answers cancel.
        client.onReceivedSslError(web, cancelled, new SslError(SslError.SSL_EXPIRED, (SslCertificate) null, "https://127.0.0.1/rule.html"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cancel]", cancelled.answers.toString());

        // A second error on the same client opens a new dialog; the back key, down then up, is
        // used instead of a button.
        Handler back = new Handler();
        client.onReceivedSslError(web, back, new SslError(SslError.SSL_EXPIRED, (SslCertificate) null, "https://127.0.0.1/rule.html"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back counts as a cancel: one answer on the handler, and the dialog is dismissed.
        assertEquals("[cancel]", back.answers.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rootedNoticeClosesOnOk() {
        // setup takes the rooted notice through create, start and resume before the OK click.
        DeviceIsRootedActivity activity = Robolectric.buildActivity(DeviceIsRootedActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.config_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
