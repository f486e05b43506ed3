/*
 * A WebViewClient for ActivityWebView. Every SSL error cancels the load. For each URL it logs the
 * SDK level and screen height. A URL containing the first marker is handed to an Intent with a
 * decoded action, and a toast shows if launching fails. A URL containing the second marker instead
 * loads a fixed decoded URL. All other URLs get the default handling.
 */
package app.widget.core;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dl.common.ui.view.ActivityWebView;

/**
 * Url override client
 */
public class UrlOverrideClient extends WebViewClient {

    public final ActivityWebView webView;

    public UrlOverrideClient(ActivityWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling makes any page with a certificate error fail instead of loading.
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // System display metrics; the height is used only in the log line.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int h = dm.heightPixels;
        ActivityWebView.logUrl(StringDecoder.decode("") + url + StringDecoder.decode("") + Build.VERSION.SDK_INT
                + StringDecoder.decode("") + h);
        // The first marker is checked first, so a URL containing both markers takes the intent
        // branch.
        if (url != null && url.contains(StringDecoder.decode(""))) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(StringDecoder.decode(""), uri);
                // Lets startActivity run even when the view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.webView.getContext().startActivity(intent);
            } catch (Exception e) {
                // Reached when no activity handles the intent or the launch throws for another
                // reason; the URL is still consumed.
                ToastUtil.showShort(StringDecoder.decode(""));
            }
            // Returning true stops the WebView from loading the URL itself.
            return true;
        } else if (url != null && url.contains(StringDecoder.decode(""))) {
            view.loadUrl(StringDecoder.decode(""));
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }


}
