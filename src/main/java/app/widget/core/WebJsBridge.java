/*
 * Once added to a WebView, exposes one method to page scripts: closing the activity that hosts the
 * view.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.dl.common.ui.view.ActivityWebView;

/**
 * 页面 js 调用：关闭当前页面
 */
public class WebJsBridge {
    public final ActivityWebView webView;

    public WebJsBridge(ActivityWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void closePage() {
        Context ctx = webView.getContext();
        // When the view's context is not an Activity, for example a wrapped context, nothing
        // happens.
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }
}
