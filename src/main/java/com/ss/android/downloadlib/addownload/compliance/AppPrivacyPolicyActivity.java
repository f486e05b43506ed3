/*
 * Shows the privacy policy page for one cached compliance bundle in a WebView. onCreate sets the
 * layout and calls loadData, which reads the id extra, finds the bundle in DownloadInfoCache and
 * takes its policy URL, falling back to a settings value when that is empty. Only then does
 * initViews configure the WebView, attach a client that limits navigation to two schemes and
 * recovers from renderer loss, strip three JavaScript interfaces and load the URL. Back actions
 * send a refer event with the bundle's downloadId before the page closes.
 */
package com.ss.android.downloadlib.addownload.compliance;

import app.widget.core.StringDecoder;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.R;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoBundle;
import com.ss.android.downloadlib.jump.DownloadLogger;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

/**
 * Full-screen privacy policy WebView page.
 */
public class AppPrivacyPolicyActivity extends Activity {

    // UI
    public ImageView backButton;
    public WebView privacyWebView;

    // Data
    public long modelId;
    public long downloadId;
    public String privacyUrl;

    /**
     * Start this activity with the given modelId.
     * Called by {@link AppInfoDialog}.
     */
    public static void start(Activity context, long modelId) {
        Intent intent = new Intent(context, AppPrivacyPolicyActivity.class);
        // The key must match the one loadData reads; AppInfoDialog passes its downloadId here.
        intent.putExtra(StringDecoder.decode(""), modelId);
        context.startActivity(intent);
    }

    // ---- WebView security hooks ----

    /**
     * Remove a fixed set of JavaScript interfaces from the WebView.
     */
    private void removeJsInterfaces(WebView webView) {
        // All three removals share one try, so a throw from an earlier one skips the rest; any
        // Throwable is swallowed so page setup continues.
        try {
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
        } catch (Throwable ignored) {
        }
    }

    /** Pull the DownloadInfoBundle from the cache; return false if missing. */
    private boolean loadData() {
        Intent intent = getIntent();
        modelId = intent.getLongExtra(StringDecoder.decode(""), 0);

        DownloadInfoBundle info = DownloadInfoCache.getInstance().getInfo(modelId);
        if (info == null) {
            return false;
        }
        downloadId = info.downloadId;
        privacyUrl = info.privacyPolicyUrl;

        // Fall back to the configured default privacy URL if none was provided
        if (TextUtils.isEmpty(privacyUrl)) {
            privacyUrl = DownloadContext.getSettings().optString(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        return true;
    }

    /** Initialize all views. Back button and WebView are wired up. */
    private void initViews() {
        backButton = findViewById(R.id.iv_privacy_back);
        privacyWebView = findViewById(R.id.privacy_webview);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceEvents.sendReferEvent(
                        StringDecoder.decode(""), downloadId);
                finish();
            }
        });

        // WebView configuration
        WebSettings webSettings = privacyWebView.getSettings();
        webSettings.setDefaultFontSize(16);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Overview mode with a wide viewport fits the page to the screen width; built-in zoom is
        // on but the on-screen zoom buttons are hidden, leaving pinch gestures.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);

        privacyWebView.setWebViewClient(new WebViewClient() {

            /**
             * True for any scheme other than the two allowed ones. Used by both
             * overloads of shouldOverrideUrlLoading.
             */
            private boolean isBlockedScheme(Uri uri) {
                String scheme = uri.getScheme();
                // Returns true when the scheme equals neither allowed value; a URL with no scheme
                // has a null scheme, matches neither, and is blocked.
                return !StringDecoder.decode("").equals(scheme)
                    && !StringDecoder.decode("").equals(scheme);
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // RenderProcessGoneDetail.didCrash exists only from API 26 (O), so older releases
                // defer to the default handling.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    return super.onRenderProcessGone(view, detail);
                }

                // Both branches log, detach the dead WebView from its parent and destroy it,
                // differing only in the message; returning true tells the system the app handled
                // the loss, so its process is not killed.
                if (!detail.didCrash()) {
                    DownloadLogger.log(StringDecoder.decode(""));
                    if (view != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                        view.destroy();
                    }
                    return true;
                } else {
                    DownloadLogger.log(StringDecoder.decode(""));
                    if (view != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                        view.destroy();
                    }
                    return true;
                }
            }

            /**
             * Intercept URL loading. Only the allowed schemes load in the WebView;
             * all others are blocked.
             */
            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                // Returning true stops the WebView from loading the URL; false lets it load
                // normally.
                return isBlockedScheme(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Pre-API 21 path with the same rule applied to the parsed string.
                return isBlockedScheme(Uri.parse(url));
            }
        });

        // Runs after the client is set and before loadUrl, so the interfaces are gone by the time
        // the page loads.
        removeJsInterfaces(privacyWebView);

        privacyWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        privacyWebView.loadUrl(privacyUrl);
    }

    @Override
    public void onBackPressed() {
        ComplianceEvents.sendReferEvent(StringDecoder.decode(""), downloadId);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdownloader_activity_app_privacy_policy);

        // Views are wired only when the bundle exists; otherwise the page closes straight away.
        if (loadData()) {
            initViews();
        } else {
            DownloadInstallHelper.finishActivity(this);
        }
    }
}
