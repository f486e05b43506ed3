/*
 * One method that takes the call's data as a single string and returns nothing.
 */
package com.kwad.sdk.core.webview.message;

// The SDK side of the TK bridge.
public interface TKBridge {
    void callTKBridge(String data);
}
