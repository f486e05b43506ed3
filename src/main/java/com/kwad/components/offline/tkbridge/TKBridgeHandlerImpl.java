/*
 * Forwards bridge call strings from the offline component to a TKBridge, passing them through
 * unchanged. If the constructor receives a null TKBridge, callTKBridge silently does nothing
 * instead of throwing.
 */
package com.kwad.components.offline.tkbridge;

import com.kwad.components.offline.api.tk.jsbridge.IOfflineCompoTKBridgeHandler;
import com.kwad.sdk.core.webview.message.TKBridge;

public final class TKBridgeHandlerImpl implements IOfflineCompoTKBridgeHandler {
    public final TKBridge tkBridge;

    public TKBridgeHandlerImpl(TKBridge tKBridge) {
        this.tkBridge = tKBridge;
    }

    @Override // com.kwad.components.offline.api.tk.jsbridge.IOfflineCompoTKBridgeHandler
    public final void callTKBridge(String str) {
        TKBridge tKBridge = this.tkBridge;
        if (tKBridge != null) {
            tKBridge.callTKBridge(str);
        }
    }
}
