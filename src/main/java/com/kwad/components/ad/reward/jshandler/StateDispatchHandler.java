/*
 * dispatchState forwards the given TachikomaInfo unchanged to the inherited notifyJs; the handler
 * keeps no state.
 */
package com.kwad.components.ad.reward.jshandler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.liveshop.TachikomaJsHandler;
import com.kwad.components.core.webview.tachikoma.response.TachikomaInfo;

public final class StateDispatchHandler extends TachikomaJsHandler {

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  public final void dispatchState(TachikomaInfo info) {
    notifyJs(info);
  }
}
