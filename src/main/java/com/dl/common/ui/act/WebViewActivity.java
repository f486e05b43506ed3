/*
 * An activity that shows a URL passed in intent extras, with an optional title in a common title
 * bar. start() rejects an empty URL and launches the activity. prepareViews then reads the extras
 * and finishes early if the intent or URL is missing. Otherwise it inflates a page holding an
 * ActivityWebView plus a loading overlay that hosts its own small WebView with a JS bridge. It
 * hands the overlay's container to the main web view so that view can show an offline tip. Back
 * navigation walks the web view's history before finishing, and onDestroy tears the web view down.
 */
package com.dl.common.ui.act;

import app.widget.core.AppHelper;
import app.widget.core.AppLog2;
import app.widget.core.AppUtils;
import app.widget.core.BasePresenter;
import app.widget.core.LongClickListeners;
import app.widget.core.StringDecoder;
import app.widget.core.WebCloseBridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dl.common.base.BaseActivity;
import com.dl.common.ui.view.ActivityWebView;
import com.dl.common.ui.view.WebLoadingLayout;
import com.dl.niuniu.small.R;

public class WebViewActivity extends BaseActivity {
    /**
     * Extra keys are assigned in the static block. start() and prepareViews both read them, so the
     * writer and reader stay in sync.
     */
    public static final String EXTRA_TITLE;
    public static final String EXTRA_URL;
    /**
     * Assigned only at the end of prepareViews and null before that, which is why the back
     * handling and onDestroy check it.
     */
    public ActivityWebView webView;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.voice_activity_layout_web;
    }

    @Override
    public void initData() {
        // prepareViews sets the status bar color again from a resource, so whichever of the two
        // runs last decides the color.
        AppHelper.setStatusBarColor(this, Color.parseColor(StringDecoder.decodeUtf8("")));
    }

    @Override
    public void initViews() {
        // Reads the webView field that prepareViews assigns, so it depends on prepareViews having
        // run first.
        this.webView.setOnLongClickListener(LongClickListeners.CONSUME_LONG_CLICK);
    }

    @Override
    public void prepareViews() {
        Intent intent = getIntent();
        // With no intent the activity finishes before building any views.
        if (intent == null) {
            finish();
            return;
        }
        String stringExtra = intent.getStringExtra(EXTRA_URL);
        String stringExtra2 = intent.getStringExtra(EXTRA_TITLE);
        // A missing or empty URL finishes the activity. A missing title only hides the title text
        // further down.
        if (TextUtils.isEmpty(stringExtra)) {
            finish();
            return;
        }
        AppHelper.setStatusBarColor(this, getResources().getColor(R.color.app_base_bg_style_color));
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.voice_web_container);
        String message = StringDecoder.decodeUtf8("") + this + StringDecoder.decodeUtf8("") + stringExtra;
        AppLog2.logDebug(StringDecoder.decodeUtf8("") + message);
        // Inflated with attachToRoot false. It is added to the container only after the loading
        // views are wired up.
        View inflate = LayoutInflater.from(this).inflate(R.layout.voice_webview_network_good, viewGroup, false);
        ActivityWebView activityWebView = (ActivityWebView) inflate.findViewById(R.id.voice_default_wb);
        // setLoadUrl stores the URL and starts loading it straight away, before the offline check
        // below.
        activityWebView.setLoadUrl(stringExtra);
        WebLoadingLayout webLoadingLayout = (WebLoadingLayout) inflate.findViewById(R.id.voice_webview_loading_view);
        // Inflating with the overlay as root attaches the loading layout to it and returns the
        // overlay, so findViewById searches inside it for the small WebView.
        WebView webView = (WebView) LayoutInflater.from(webLoadingLayout.getContext()).inflate(R.layout.voice_webview_loading, webLoadingLayout).findViewById(R.id.voice_webview_loading_wv);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge receives the overlay layout, so script in the loading page can act on that
        // overlay.
        webView.addJavascriptInterface(new WebCloseBridge(webLoadingLayout), StringDecoder.decodeUtf8(""));
        stringExtra.contains(StringDecoder.decodeUtf8(""));
        webView.loadUrl(StringDecoder.decodeUtf8(""));
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.voice_webview_root_rl);
        // This is the same id as webLoadingLayout, so loadingView and the overlay are one view.
        View findViewById = inflate.findViewById(R.id.voice_webview_loading_view);
        // setErrorPage looks up the offline tip and overlay through loadingContainer. Without this
        // assignment it returns before changing anything.
        activityWebView.loadingContainer = relativeLayout;
        activityWebView.loadingView = findViewById;
        viewGroup.addView(inflate);
        // When offline, the page is swapped for the retry tip, even though loading has already
        // begun.
        if (!AppUtils.isNetworkAvailable()) {
            activityWebView.setErrorPage(StringDecoder.decodeUtf8(""));
        }
        this.webView = activityWebView;
        // The title bar's back icon behaves like onBackPressed: it goes back in web history if
        // possible, and otherwise finishes.
        findViewById(R.id.view_common_title_bar_iv).setOnClickListener(v -> {
            if (this.webView != null && this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                finish();
            }
        });
        TextView textView = (TextView) findViewById(R.id.view_common_title_bar_tv);
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.voice_activity_web_ad_container);
        if (!TextUtils.isEmpty(stringExtra2)) {
            textView.setText(stringExtra2);
        } else {
            // 8 is View.GONE, so an empty title leaves no gap in the bar.
            textView.setVisibility(8);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loading is stopped and history and cache are cleared before the views are hidden.
        // destroy() is called last, after which the web view must not be used.
        if (this.webView != null) {
            this.webView.stopLoading();
            this.webView.clearHistory();
            this.webView.clearCache(true);
            this.webView.reload();
            this.webView.removeAllViews();
            this.webView.setVisibility(8);
            this.webView.destroy();
        }
    }

    /**
     * Matches the OnLongClickListener signature. Returning true reports the long click as handled.
     */
    public static boolean consumeLongClick(View view) {
        return true;
    }

    static {
        EXTRA_URL = StringDecoder.decodeUtf8("");
        EXTRA_TITLE = StringDecoder.decodeUtf8("");
    }

    public static void start(Context context, String str, String str2) {
        // An empty or null URL launches nothing.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets startActivity work when the context is
        // not an Activity.
        intent.setFlags(268435456);
        intent.putExtra(EXTRA_URL, str);
        intent.putExtra(EXTRA_TITLE, str2);
        context.startActivity(intent);
    }
}
