/*
 * Success carries a JsonModel result; failure carries an int code and a message instead.
 */
package com.kwad.sdk.core.webview.message;

import com.kwad.sdk.core.JsonModel;

// The answer to a web page's call.
public interface ResponseCallback {
    void onSuccess(JsonModel result);

    void onError(int code, String msg);
}
