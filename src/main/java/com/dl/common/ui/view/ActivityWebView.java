/*
 * A WebView subclass that configures itself in each of its three constructors. The settings enable
 * JavaScript and DOM storage, use a wide viewport, and turn zoom off; the setup also installs the
 * chrome and view clients, a JS interface and a background color. setLoadUrl records the URL it
 * loads. setErrorPage uses the loadingContainer set by the host to hide the page and overlay and
 * show a network tip. Tapping the tip retries the recorded URL once the network is available
 * again.
 */
package com.dl.common.ui.view;

import app.widget.core.AppLog2;
import app.widget.core.AppUtils;
import app.widget.core.StringDecoder;
import app.widget.core.UrlOverrideClient;
import app.widget.core.ProgressChromeClient;
import app.widget.core.WebJsBridge;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dl.niuniu.small.R;

public class ActivityWebView extends WebView {
    /**
     * Set by the host activity. It must be non-null for setErrorPage to have any visible effect.
     */
    public RelativeLayout loadingContainer;
    public View loadingView;
    /**
     * Starts empty. setLoadUrl turns a null argument into "", so that path never stores null.
     */
    public String url = "";

    static {
        StringDecoder.decodeUtf8("");
    }

    public final void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        // Both clients receive this web view, so their callbacks work on this instance.
        setWebChromeClient(new ProgressChromeClient(this));
        setWebViewClient(new UrlOverrideClient(this));
        addJavascriptInterface(new WebJsBridge(this), StringDecoder.decodeUtf8(""));
        setBackgroundColor(Color.parseColor(StringDecoder.decodeUtf8("")));
    }

    // Below API 23 the WebView is created with a fresh configuration context.
    public static Context wrapContext(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context;
        }
        return context.createConfigurationContext(new Configuration());
    }

    public ActivityWebView(Context context) {
        // wrapContext runs before the superclass constructor because it is evaluated as the
        // argument.
        super(wrapContext(context));
        initSettings();
    }

    public ActivityWebView(Context context, AttributeSet attributeSet) {
        super(wrapContext(context), attributeSet);
        initSettings();
    }

    public ActivityWebView(Context context, AttributeSet attributeSet, int i) {
        super(wrapContext(context), attributeSet, i);
        initSettings();
    }

    public static void logUrl(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeUtf8("")).append(str);
        AppLog2.logDebug(sb.toString());
    }

    public void setErrorPage(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeUtf8("")).append(str);
        // The message is logged before the null check, so it is written even when no container is
        // set.
        logUrl(sb.toString());
        final Context context = getContext();
        RelativeLayout relativeLayout = this.loadingContainer;
        if (relativeLayout == null) {
            return;
        }
        final View findViewById = relativeLayout.findViewById(R.id.voice_webview_loading_view);
        // 4 is View.INVISIBLE, so the overlay and the page keep their layout space while the tip
        // (0, VISIBLE) shows.
        findViewById.setVisibility(4);
        setVisibility(4);
        final ViewGroup viewGroup = (ViewGroup) this.loadingContainer.findViewById(R.id.voice_network_bad_tip_ll);
        viewGroup.setVisibility(0);
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Still offline: a short toast appears (duration 0) and the tip stays in place for
                // another tap.
                if (!AppUtils.isNetworkAvailable()) {
                    Toast.makeText(context, context.getString(R.string.voice_webview_network_text), 0).show();
                    return;
                }
                // Reverses the error state: the tip is hidden, the overlay and page are shown
                // again, and the recorded url is reloaded if it is non-empty.
                viewGroup.setVisibility(8);
                findViewById.setVisibility(0);
                ActivityWebView.this.setVisibility(0);
                if (!TextUtils.isEmpty(ActivityWebView.this.url)) {
                    ActivityWebView.logUrl(StringDecoder.decodeUtf8("") + ActivityWebView.this.url);
                    ActivityWebView.this.loadUrl(ActivityWebView.this.url);
                }
            }
        });
    }

    public void setLoadUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            // null and empty both become "", and loadUrl is still called with that value.
            str = "";
        }
        this.url = str;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeUtf8("")).append(this.url);
        logUrl(sb.toString());
        loadUrl(this.url);
    }
}
