/*
 * Opens the in-app web page screen when the host view is clicked, with click debouncing inherited
 * from DebouncedClickListener.
 */
package app.widget.core;

import android.view.View;

import com.dl.common.ui.act.WebViewActivity;

/**
 * WebView 点击处理器
 */
public class WebViewClickHandler extends DebouncedClickListener {
    // 请求宿主引用
    public final HostView host;

    public WebViewClickHandler(HostView host) {
        this.host = host;
    }

    @Override
    public void onSafeClick(View v) {
        // The host supplies only the context to start from; both other arguments are constants, so
        // each click opens the same page.
        WebViewActivity.start(host.getContext(), StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
