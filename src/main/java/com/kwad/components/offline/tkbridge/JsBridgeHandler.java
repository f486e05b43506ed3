/*
 * Adapts a WebViewHandler to the offline IOfflineCompoBridgeHandler interface. Key lookup, JS
 * calls and teardown are forwarded directly, and each call's callback is wrapped so that the
 * handler's ResponseCallback results reach the offline side as JSON strings.
 */
package com.kwad.components.offline.tkbridge;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.tk.jsbridge.IOfflineCompoBridgeHandler;
import com.kwad.components.offline.api.tk.jsbridge.IOfflineCompoCallBackFunction;
import com.kwad.sdk.core.webview.message.WebViewHandler;
import app.widget.core.Preconditions;

public final class JsBridgeHandler implements IOfflineCompoBridgeHandler {
    public final WebViewHandler bridge;

    public JsBridgeHandler(WebViewHandler webViewHandler) {
        // Checked once at construction, so the forwarding methods below can use bridge without
        // their own null checks.
        Preconditions.checkNotNull(webViewHandler);
        this.bridge = webViewHandler;
    }

    @Override // com.kwad.components.offline.api.tk.jsbridge.IOfflineCompoBridgeHandler
    @NonNull
    public final String getKey() {
        return this.bridge.getKey();
    }

    @Override // com.kwad.components.offline.api.tk.jsbridge.IOfflineCompoBridgeHandler
    public final void handleJsCall(String str, @NonNull IOfflineCompoCallBackFunction iOfflineCompoCallBackFunction) {
        // A new adapter for each call ties every response to the callback passed with that call.
        this.bridge.handleJsCall(str, new JsCallbackAdapter(iOfflineCompoCallBackFunction));
    }

    @Override // com.kwad.components.offline.api.tk.jsbridge.IOfflineCompoBridgeHandler
    public final void onDestroy() {
        this.bridge.onDestroy();
    }
}
