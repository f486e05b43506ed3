/*
 * handleJsCall takes the call's data string and answers through the non-null callback function;
 * onDestroy ends the handler.
 */
package com.kwad.components.offline.api.tk.jsbridge;

import androidx.annotation.NonNull;

// A JS bridge call the offline component hands to the SDK, found by its key.
public interface IOfflineCompoBridgeHandler {
    @NonNull
    String getKey();

    void handleJsCall(String data, @NonNull IOfflineCompoCallBackFunction callBackFunction);

    void onDestroy();
}
