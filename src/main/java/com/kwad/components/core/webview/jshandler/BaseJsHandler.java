/*
 * Answers a page's load-error call. When a callback is set and says it handled the error, the page
 * gets success with no data. Otherwise it gets error -1 with the call's own data sent back.
 * onDestroy drops the callback and the context, so later calls fall through to the error reply.
 */
package com.kwad.components.core.webview.jshandler;

import app.widget.core.StringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;

// A page's report that its content failed to load: the callback handles it when it can,
// else the page is answered with the error.
public class BaseJsHandler implements WebViewHandler {
    @Nullable
    public Context mContext;
    @Nullable
    public AdTemplate mAdTemplate;
    @Nullable
    public JsHandlerCallback jsHandlerCallback;

    public BaseJsHandler(Context context, AdTemplate adTemplate) {
        this.mContext = context;
        this.mAdTemplate = adTemplate;
    }

    public final void setJsHandlerCallback(@Nullable JsHandlerCallback callback) {
        this.jsHandlerCallback = callback;
    }

    @Override
    @NonNull
    public String getKey() {
        return StringDecoder.decode("");
    }

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        if (jsHandlerCallback != null && jsHandlerCallback.handleLoadError()) {
            callback.onSuccess(null);
            return;
        }
        // Also reached after onDestroy, since the callback is null then.
        callback.onError(-1, data);
    }

    @Override
    public void onDestroy() {
        this.jsHandlerCallback = null;
        // Only the context and the callback are released; the ad template is kept.
        this.mContext = null;
    }

    public interface JsHandlerCallback {
        // True when the load error was handled here.
        boolean handleLoadError();
    }
}
