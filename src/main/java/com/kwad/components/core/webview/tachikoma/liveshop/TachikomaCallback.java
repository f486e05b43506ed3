/*
 * One method passes any JsonModel on; nothing comes back to the sender.
 */
package com.kwad.components.core.webview.tachikoma.liveshop;

import com.kwad.sdk.core.JsonModel;

// Sends a message to a Tachikoma card's script.
public interface TachikomaCallback {
    void sendMessage(JsonModel message);
}
