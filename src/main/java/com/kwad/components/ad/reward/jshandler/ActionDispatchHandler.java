/*
 * A one-way sender: dispatchAction forwards the given scene parameters unchanged to the inherited
 * notifyJs, and the class keeps no state of its own beyond returning its decoded key.
 */
package com.kwad.components.ad.reward.jshandler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.liveshop.TachikomaJsHandler;
import com.kwad.components.core.webview.tachikoma.response.TachikomaSceneParams;

public final class ActionDispatchHandler extends TachikomaJsHandler {

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  public final void dispatchAction(TachikomaSceneParams tachikomaSceneParams) {
    notifyJs(tachikomaSceneParams);
  }
}
