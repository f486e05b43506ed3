/*
 * Its one method takes a WebViewHandler to register and returns nothing.
 */
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.message.WebViewHandler;

// Where a card's page takes the handlers its script may call.
public interface isNormalScene {
    void registerHandler(WebViewHandler handler);
}
