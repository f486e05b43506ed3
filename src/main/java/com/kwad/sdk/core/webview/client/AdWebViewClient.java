/*
 * Handles navigation, page events and load errors for ad pages, using the listeners and flags held
 * in a ClientConfig. shouldOverrideUrlLoading blocks the load when no config is set or the timeout
 * check fails. Otherwise it offers the URL first to the config's UrlInterceptListener, then to
 * tryHandleUrl, which starts an Intent for some prefixes or passes the URL to handleDownloadClick.
 * Only after that does it fall back to the hybrid base class. Page start, finish and error
 * callbacks are recorded in WebCacheStats under the inherited mUniqueId and forwarded to the
 * PageListener.
 */
package com.kwad.sdk.core.webview.client;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.AdLogReport2;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.download.helper.AppInstaller;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.whitelist.WebCacheStats;

public class AdWebViewClient extends HybridWebViewClient {
    /**
     * Null until setClientConfig is called; each callback that reads it checks for null first.
     */
    public ClientConfig clientConfig;

    /**
     * Chainable settings object: the set and enable methods return this. It carries the listeners,
     * the ad template used in reports, and the flags that AdWebViewClient reads.
     */
    public static final class ClientConfig {
        public AdTemplate mAdTemplate;
        public final Context mContext;
        public KsAdWebView.DownloadListener2 downloadListener;
        public boolean downloadEnabled = true;
        public boolean hybridLoadEnabled = true;
        public boolean loadingEnabled = true;
        public KsAdWebView.PageListener pageListener;
        public KsAdWebView.StateListener stateListener;
        public boolean reportEnabled;
        public int sceneType;
        public boolean skipPrompt;
        public boolean timeoutCheck = false;
        /**
         * Milliseconds; with the check on, a navigation more than 600 ms after lastLoadTime is
         * blocked.
         */
        public long timeoutMillis = 600;
        /**
         * Zero means no load has been recorded, which makes isWithinTimeout false while the check
         * is on.
         */
        public long lastLoadTime = 0;

        public KsAdWebView.UrlInterceptListener urlListener;

        public ClientConfig(Context context) {
            this.mContext = context;
        }

        private boolean isTimeoutCheckEnabled() {
            return this.timeoutCheck;
        }

        public final KsAdWebView.UrlInterceptListener getUrlListener() {
            return this.urlListener;
        }

        public final boolean isDownloadEnabled() {
            return this.downloadEnabled;
        }

        public final boolean isHybridLoadEnabled() {
            return this.hybridLoadEnabled;
        }

        public final boolean isLoadingEnabled() {
            return this.loadingEnabled;
        }

        public final boolean isSkipPrompt() {
            return this.skipPrompt;
        }

        // With the check enabled, only a load recorded within timeoutMillis counts.
        public final boolean isWithinTimeout() {
            if (isTimeoutCheckEnabled()) {
                boolean within = false;
                long currentTimeMillis = System.currentTimeMillis();
                long lastLoadTime = this.lastLoadTime;
                // Example: lastLoadTime 1000, now 1500 and timeoutMillis 600 give a gap of 500 <=
                // 600, so the result is true; at now 1700 the gap is 700 and the result is false.
                if (lastLoadTime > 0 && currentTimeMillis - lastLoadTime <= this.timeoutMillis) {
                    within = true;
                }
                return within;
            }
            // With the check off, every navigation counts as within the timeout.
            return true;
        }

        public final ClientConfig setDownloadListener(KsAdWebView.DownloadListener2 downloadListener) {
            this.downloadListener = downloadListener;
            return this;
        }

        public final ClientConfig setUrlListener(KsAdWebView.UrlInterceptListener urlInterceptListener) {
            this.urlListener = urlInterceptListener;
            return this;
        }

        public final void setLastLoadTime(long lastLoadTime) {
            this.lastLoadTime = lastLoadTime;
        }

        public final ClientConfig setPageListener(KsAdWebView.PageListener pageListener) {
            this.pageListener = pageListener;
            return this;
        }

        public final ClientConfig enableTimeoutCheck(boolean enabled) {
            this.timeoutCheck = true;
            return this;
        }

        public final ClientConfig enableReport(boolean zReportAd) {
            this.reportEnabled = true;
            return this;
        }

        public final ClientConfig setDownloadEnabled(boolean downloadEnabled) {
            this.downloadEnabled = downloadEnabled;
            return this;
        }

        public final ClientConfig setLoadingEnabled(boolean loadingEnabled) {
            this.loadingEnabled = loadingEnabled;
            return this;
        }

        public final ClientConfig enableSkipPrompt(boolean isSkipPrompt) {
            this.skipPrompt = true;
            return this;
        }

        public final ClientConfig setStateListener(KsAdWebView.StateListener stateListener) {
            this.stateListener = stateListener;
            return this;
        }

        public final ClientConfig setSceneType(int sceneType) {
            this.sceneType = sceneType;
            return this;
        }

        public final ClientConfig setAdTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        public final AdTemplate getAdTemplate() {
            return this.mAdTemplate;
        }

        public final Context getContext() {
            return this.mContext;
        }

        public final KsAdWebView.PageListener getPageListener() {
            return this.pageListener;
        }

        public final KsAdWebView.DownloadListener2 getDownloadListener() {
            return this.downloadListener;
        }

        public final AdLogBuilder createLogBuilder() {
            // Report type is 1 once enableReport has been called and 0 otherwise; scene type is
            // whatever setSceneType stored, 0 by default.
            return AdLogBuilder.create().setSceneType(this.sceneType).setReportType(this.reportEnabled ? 1 : 0);
        }

        public final KsAdWebView.StateListener getStateListener() {
            return this.stateListener;
        }
    }

    /**
     * Opens the URL through AppInstaller and returns its result code unchanged. Only 1 counts as
     * success: the download listener, if any, gets onSuccess and a success report is sent. Any
     * other code calls onFailed, and only -1 also sends a failure report, so other failure codes
     * are not reported.
     */
    public static int handleDownloadClick(@NonNull ClientConfig clientConfig, String str) {
        int result = AppInstaller.openUrl(clientConfig.getContext(), str);
        if (result == 1) {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onSuccess();
            }
            AdLogReport2.reportSuccess(clientConfig.getAdTemplate(), "", 2, null);
        } else {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onFailed();
            }
            if (result == -1) {
                AdLogReport2.reportFailure(clientConfig.getAdTemplate(), "", 2, null);
            }
        }
        return result;
    }

    /**
     * Returns true when the URL was dealt with here and the WebView must not load it. The first
     * two prefixes are left to the WebView. The next two start an activity. Anything else goes to
     * handleDownloadClick when downloads are enabled, or is claimed with no action when
     * isExternalScheme matches. A null str throws inside startsWith, and that exception is caught
     * and logged, so the result is false.
     */
    private boolean tryHandleUrl(String str) {
        try {
            if (str.startsWith(StringDecoder.decode("")) || str.startsWith(StringDecoder.decode(""))) {
                return false;
            }
            if (str.startsWith(StringDecoder.decode(""))
                    || str.startsWith(StringDecoder.decode(""))) {
                Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(str));
                ClientConfig clientConfig = this.clientConfig;
                if (clientConfig != null) {
                    // An exception from startActivity, such as ActivityNotFoundException when no
                    // app handles the intent, is caught below, and the method then returns false.
                    clientConfig.getContext().startActivity(intent);
                }
                // Still returns true when no config is set and nothing was launched.
                return true;
            }
            ClientConfig clientConfig2 = this.clientConfig;
            if (clientConfig2 != null) {
                if (clientConfig2.isDownloadEnabled()) {
                    // The result code is ignored: the URL counts as handled whether opening it
                    // succeeded or not.
                    handleDownloadClick(this.clientConfig, str);
                    return true;
                }
                if (isExternalScheme(str)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        return false;
    }

    /**
     * Prefix test against four StringDecoder strings; TextUtils.isEmpty returns early for null or
     * empty input, so startsWith is never called on null.
     */
    public static boolean isExternalScheme(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.startsWith(StringDecoder.decode(""))
                || str.startsWith(StringDecoder.decode(""))
                || str.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        if (str.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    /**
     * Sets the id inherited from HybridWebViewClient, which tags the WebCacheStats events and the
     * preload lookups.
     */
    public final void setUniqueId(String str) {
        this.mUniqueId = str;
    }

    public final ClientConfig getClientConfig() {
        return this.clientConfig;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        WebCacheStats.recordEvent(this.mUniqueId, StringDecoder.decode(""));
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageFinished();
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        WebCacheStats.recordEvent(this.mUniqueId, StringDecoder.decode(""));
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageStart();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String str, String str2) {
        super.onReceivedError(webView, errorCode, str, str2);
        String text = StringDecoder.decode("");
        StringBuilderUtil.appendAll(new StringBuilder(StringDecoder.decode("")), errorCode, text);
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onReceivedHttpError(errorCode, str, str2);
        }
        // Recorded after the listener call, with the failing URL (str2) passed first and the
        // description (str) second.
        WebCacheStats.recordLoadError(str2, str);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        boolean crashed = false;
        // didCrash exists only from API 26. On older levels, with a null detail, or when the
        // renderer was killed rather than crashed, the base WebViewClient decides. Returning true
        // tells WebView the app has handled the loss, so the app process is not killed with it.
        if (Build.VERSION.SDK_INT >= 26 && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) {
            crashed = true;
        }
        return crashed || super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    public final void setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
        // A null argument throws NullPointerException here. The hybrid flag is copied into the
        // base class only at this point, so later changes to the config's field do not reach it.
        setNeedHybridLoad(clientConfig.isHybridLoadEnabled());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView,
                                            String str) {

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(str);

        Logger2.w(StringDecoder.decode(""), sb.toString());
        WebCacheStats.recordEvent(this.mUniqueId, StringDecoder.decode(""));
        ClientConfig clientConfig = this.clientConfig;
        // Returning true blocks the navigation: with no config, or when the timeout check rejects
        // it, the WebView does not load the URL.
        if (clientConfig == null || !clientConfig.isWithinTimeout()) {
            return true;
        }
        // A listener that returns true claims the URL, and tryHandleUrl is never consulted.
        if (this.clientConfig.getUrlListener() != null
                && this.clientConfig.getUrlListener().shouldOverrideUrlLoading(webView, str)) {
            return true;
        }
        if (!tryHandleUrl(str)) {
            // Only URLs that neither the listener nor tryHandleUrl claims reach the default
            // WebViewClient handling.
            return super.shouldOverrideUrlLoading(webView, str);
        }
        return true;
    }
}
