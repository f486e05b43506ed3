/*
 * Single-method callback that runs when a page asks to be closed.
 */
package com.kwad.components.core.webview.jshandler.common;

// Told when the page asks to be closed.
public interface CloseListener {
    void onClose();
}
