package com.kwad.sdk.core.webview.handler.listener;

// Told of the actions in an ad's conversion dialog; passed on to the dialog's handler.
public interface DialogActionListener {
}
