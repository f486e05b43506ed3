/*
 * Template for handlers that parse one result out of a call. A subclass supplies parseResult; a
 * non-null result answers success, and a null result answers error -1 with empty text.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;

// A page's call that carries one result text: kept as the last result, and the call answered.
public abstract class BaseResultHandler implements WebViewHandler {
    public String result;

    public abstract String parseResult(String data);

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        // Overwrites any earlier result, even with null.
        result = parseResult(data);
        if (result != null) {
            callback.onSuccess(null);
        } else {
            callback.onError(-1, "");
        }
    }

    @Override
    public void onDestroy() {
    }
}
