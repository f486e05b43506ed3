/*
 * Hands every JS call to the overridable onAction hook, ignoring the payload and never answering
 * through the ResponseCallback.
 */
package com.kwad.components.ad.reward.jshandler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;

public class ActionBaseHandler implements WebViewHandler {

  public Listener listener;

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  @Override
  public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
    onAction();
  }

  /**
   * Empty by default; since getKey, handleJsCall and onDestroy are final, this is the one handler
   * behaviour a subclass can change.
   */
  public void onAction() {

  }

  @Override
  public final void onDestroy() {
    this.listener = null;
  }

  public interface Listener {
  }
}
