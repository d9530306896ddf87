/*
 * Displays a web page in a WebView, with a progress bar and a back button; the page URL and title
 * come from the launching intent. onCreate registers a pass-through service worker client and adds
 * a timestamp parameter to the URL. It then binds the views in initViews and configures and loads
 * the page in setupWebView. Links are loaded into the same WebView, SSL errors and geolocation
 * requests become dialogs, and onDestroy clears cookies and cache before destroying the WebView.
 */
package com.welvorix.digides.schneider.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welvorix.digides.ritto.R;

import app.auth.PermissionActivity;

public class PrivacyPolicyActivity extends PermissionActivity {
    public String pageTitle;

    public WebView webView;

    public ProgressBar loadingBar;
    public TextView errorTipView;
    public String pageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceWorkerController swController = ServiceWorkerController.getInstance();
        // Returning null from shouldInterceptRequest lets each service worker request go to the
        // network unchanged.
        swController.setServiceWorkerClient(new ServiceWorkerClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
                return null;
            }
        });

        swController.getServiceWorkerWebSettings().setAllowContentAccess(true);
        setContentView(R.layout.rule_detail_1);

        pageUrl = getIntent().getStringExtra("url");
        // Adding the current time as t gives each visit a distinct URL: a.html?x=1 becomes
        // a.html?x=1&t=1700000000000, and a.html becomes a.html?t=1700000000000.
        if (pageUrl.contains("?")) {
            pageUrl = pageUrl + "&t=" + System.currentTimeMillis();
        } else {
            pageUrl = pageUrl + "?t=" + System.currentTimeMillis();
        }
        pageTitle = getIntent().getStringExtra("title");

        // initViews has to run first, because setupWebView uses the webView field, which is null
        // until initViews assigns it.
        initViews();
        setupWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Data is cleared before destroy() because clearWebData still calls methods on the live
        // WebView.
        clearWebData();
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * Removes every cookie from the app-wide CookieManager, not just this page's, then detaches
     * both clients and turns JavaScript off. clearCache(false) drops only the in-memory cache and
     * keeps files on disk.
     */
    public final void clearWebData() {
        CookieSyncManager.createInstance (getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(false);
    }

    public final void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // 获取缓存路径
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        // LOAD_NO_CACHE together with clearCache(true) makes the page load from the network, not
        // from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The chrome client turns geolocation requests into a dialog and drives the progress bar.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 通过origin来区分多个请求位置的网站，如果允许访问位置则第二个参数传true
                // 第三个参数为是否允许位置信息保留，当恢复时不再请求
                new AlertDialog.Builder(PrivacyPolicyActivity.this)
                        .setMessage(origin)
                        .setPositiveButton(getString(R.string.proceed_continue), (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton(getString(R.string.proceed_cancel), (dialog, which) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                        .show();
                // An origin gets location access for this session only, after the user agrees.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100. getLoadingBar returns the bar that initViews
                // bound.
                getLoadingBar(PrivacyPolicyActivity.this).setProgress(newProgress);
                // The bar is hidden once progress reaches 100 and shown again while a later page
                // loads.
                if(newProgress ==100)
                {
                    getLoadingBar(PrivacyPolicyActivity.this).setVisibility(View.GONE);
                }
                else
                {
                    getLoadingBar(PrivacyPolicyActivity.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });
        // The view client keeps navigation inside this WebView and asks the user about certificate
        // errors.
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Each SSL error holds the load at a dialog. Continue calls proceed, while Cancel
                // or a released back key calls cancel; the handler waits until the user chooses.
                final AlertDialog.Builder builder = new AlertDialog.Builder(PrivacyPolicyActivity.this);
                builder.setMessage(getString(R.string.notification_error_ssl_cert_invalid));
                DialogInterface.OnClickListener yesListener = (DialogInterface.OnClickListener) (dialog, which) -> {
                    if (handler != null){
                        handler.proceed();
                    }
                };
                DialogInterface.OnClickListener cancelListener = (DialogInterface.OnClickListener) (dialog, which) -> handler.cancel();
                builder.setPositiveButton(getString(R.string.proceed_continue) , yesListener);
                builder.setNegativeButton(getString(R.string.proceed_cancel), cancelListener);
                // Only the ACTION_UP of the back key is handled, so one press cancels once. Other
                // keys return false and get default handling.
                DialogInterface.OnKeyListener keyListener = (DialogInterface.OnKeyListener) (dialog, keyCode, event) -> {
                    if(event.getAction() != KeyEvent.ACTION_UP) {
                        return false;
                    }
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    handler.cancel();
                    dialog.dismiss();
                    return true;
                };
                builder.setOnKeyListener(keyListener);
                builder.create().show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this WebView and returns true, so the system does not hand the
                // URL to another app.
                getWebView(PrivacyPolicyActivity.this).loadUrl(url);
                return true;
            }
        });


        webView.loadUrl(pageUrl);
    }


    /**
     * Static accessors that the anonymous clients use to reach the activity's fields.
     */
    public static WebView getWebView(PrivacyPolicyActivity activity)
    {
        return activity.webView;
    }

    public static ProgressBar getLoadingBar(PrivacyPolicyActivity activity)
    {
        return activity.loadingBar;
    }

    public final void initViews() {
        TextView title = (TextView) findViewById(R.id.menu_title_text);
        title.setText(pageTitle);

        View backButton = findViewById(R.id.set_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        errorTipView = (TextView) findViewById(R.id.tv_load_url_error);
        webView = (WebView) findViewById(R.id.webView);
        loadingBar = (ProgressBar) findViewById(R.id.progress_bar_loading);
    }


    /**
     * Back closes the screen and does not step back through the WebView's page history.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
