/*
 * Intercepts WebView resource requests so H5PreloadManager can serve them instead of the network.
 * Both shouldInterceptRequest overloads, the WebResourceRequest one for API 21 and the String one
 * for older levels, follow the same steps. When needHybridLoad and SdkConfig.isHybridLoadEnabled
 * are both true, the URL is logged and passed with mUniqueId to the preload manager, and a
 * non-null response from it is returned. Otherwise the default WebViewClient handling applies.
 */
package com.kwad.sdk.core.webview.client;

import app.widget.core.StringDecoder;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.preload.H5PreloadManager;

public class HybridWebViewClient extends WebViewClient {
    /**
     * Defaults to true; AdWebViewClient.setClientConfig overwrites it from the config's hybrid
     * flag.
     */
    public boolean needHybridLoad = true;
    /**
     * Sent with every intercepted URL to the preload manager; empty until a subclass sets it.
     */
    public String mUniqueId = "";

    public final void setNeedHybridLoad(boolean needHybridLoad) {
        this.needHybridLoad = needHybridLoad;
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (this.needHybridLoad && SdkConfig.isHybridLoadEnabled()) {
            String uri = webResourceRequest.getUrl().toString();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(uri);

            Logger2.d(StringDecoder.decode(""), sb.toString());
            WebResourceResponse response = H5PreloadManager.getInstance().shouldInterceptRequest(uri, this.mUniqueId);
            // A null response means the manager has nothing for this URL, so the WebView fetches
            // it normally.
            if (response == null) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }
            return response;
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        if (this.needHybridLoad && SdkConfig.isHybridLoadEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(str);

            Logger2.d(StringDecoder.decode(""), sb.toString());
            WebResourceResponse response = H5PreloadManager.getInstance().shouldInterceptRequest(str, this.mUniqueId);
            if (response == null) {
                return super.shouldInterceptRequest(webView, str);
            }
            return response;
        }
        return super.shouldInterceptRequest(webView, str);
    }
}
