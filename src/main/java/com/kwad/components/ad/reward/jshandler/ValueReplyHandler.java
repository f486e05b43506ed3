/*
 * Answers every JS call with the integer fixed at construction, wrapped in a TachikomaFlagInfo and
 * sent through ResponseCallback.onSuccess. The payload is ignored, and onDestroy has nothing to
 * release.
 */
package com.kwad.components.ad.reward.jshandler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.response.TachikomaFlagInfo;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;

public final class ValueReplyHandler implements WebViewHandler {


  public int value;

  public ValueReplyHandler(int value) {
    this.value = value;
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  @Override
  public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
    // Each call builds a new object, so replies never share an instance.
    final TachikomaFlagInfo flagInfoInner = new TachikomaFlagInfo();
    flagInfoInner.flag = value;
    responseCallback.onSuccess(flagInfoInner);
  }

  @Override
  public final void onDestroy() {
  }
}
