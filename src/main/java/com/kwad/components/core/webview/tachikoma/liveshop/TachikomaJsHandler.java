/*
 * Keeps the callback from the page's most recent call so the SDK can push models through it later.
 * notifyJs does nothing before the first call or after onDestroy has cleared the callback.
 */
package com.kwad.components.core.webview.tachikoma.liveshop;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;

// A handler the page registers once; the SDK then pushes data to the page through its callback.
public abstract class TachikomaJsHandler implements WebViewHandler {
    public ResponseCallback callback;

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        // A later call replaces the kept callback, and the data string is ignored.
        this.callback = callback;
    }

    public void notifyJs(JsonModel model) {
        if (callback != null) {
            callback.onSuccess(model);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
