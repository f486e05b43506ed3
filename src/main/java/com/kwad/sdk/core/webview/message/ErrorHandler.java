/*
 * Fallback handler that answers any call with error code -1 and a fixed message, ignoring the
 * data; its key is the empty string.
 */
package com.kwad.sdk.core.webview.message;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

public final class ErrorHandler implements WebViewHandler {

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        callback.onError(-1, StringDecoder.decode(""));
    }

    @Override
    @NonNull
    public String getKey() {
        return "";
    }

    @Override
    public void onDestroy() {

    }
}
