/*
 * Hides the owning ActivityWebView's loading view once page progress reaches 100; lower values, or
 * a null loading view, leave it untouched.
 */
package app.widget.core;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dl.common.ui.view.ActivityWebView;

/**
 * web页面加载进度监听
 */
public class ProgressChromeClient extends WebChromeClient {
    public final ActivityWebView webView;

    public ProgressChromeClient(ActivityWebView webView) {
        this.webView = webView;
    }


    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // Reads the stored field, not the callback's WebView parameter that shares its name.
        if (newProgress == 100 && this.webView.loadingView != null) {
            this.webView.loadingView.setVisibility(View.GONE);
        }
    }
}
