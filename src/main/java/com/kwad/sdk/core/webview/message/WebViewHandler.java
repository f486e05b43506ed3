/*
 * Each handler answers to one non-null key, receives its call's data as a string and replies
 * through the non-null callback rather than through a return value.
 */
package com.kwad.sdk.core.webview.message;

import androidx.annotation.NonNull;

// A web page's call into the SDK, named by its key.
public interface WebViewHandler {
    @NonNull
    String getKey();

    void handleJsCall(String data, @NonNull ResponseCallback callback);

    void onDestroy();
}
