/*
 * Turns any JS call on this handler into a no-argument onTriggered callback, ignoring the payload
 * and never replying through the ResponseCallback. The callback is set with setCallback and may be
 * null; onDestroy clears it, after which calls are dropped.
 */
package com.kwad.components.ad.reward.jshandler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;

public final class ActionTriggerHandler implements WebViewHandler {

  public Callback2 callback;

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  public final void setCallback(Callback2 callback2) {
    this.callback = callback2;
  }

  @Override
  public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
    if (callback != null) callback.onTriggered();
  }

  @Override
  public final void onDestroy() {
    this.callback = null;
  }

  public interface Callback2 {
    void onTriggered();
  }
}
