/*
 * One message per call, passed as a string, with nothing returned.
 */
package com.kwad.components.offline.api.tk.jsbridge;

// Passes a call from the offline component to the TK bridge.
public interface IOfflineCompoTKBridgeHandler {
    void callTKBridge(String data);
}
