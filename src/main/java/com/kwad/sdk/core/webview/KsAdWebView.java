/*
 * Carries no state and only nests the four listener types; StateListener declares no methods at
 * all.
 */
package com.kwad.sdk.core.webview;

import android.webkit.WebView;

// The SDK's ad web view: the listeners its client tells of downloads, page loads, state and URLs.
public final class KsAdWebView {

    // Whether a link the page opened was handed to an app.
    public interface DownloadListener2 {
        void onSuccess();

        void onFailed();
    }

    public interface PageListener {
        void onPageStart();

        void onPageFinished();

        /**
         * Carries the HTTP status code, a description and the URL that failed.
         */
        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    public interface StateListener {
    }

    // Asked first whether it takes over a URL the page navigates to.
    public interface UrlInterceptListener {
        boolean shouldOverrideUrlLoading(WebView webView, String url);
    }
}
