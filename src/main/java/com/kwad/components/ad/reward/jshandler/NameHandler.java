/*
 * sendName passes a newly built NameResult, whose name field is set from a decoded constant, to
 * the inherited notifyJs; the handler keeps no state.
 */
package com.kwad.components.ad.reward.jshandler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.liveshop.TachikomaJsHandler;
import com.kwad.sdk.core.response.model.BaseJsonParse;

public final class NameHandler extends TachikomaJsHandler {

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  public final void sendName() {
    notifyJs(new NameResult());
  }

  @KsJson
  public static class NameResult extends BaseJsonParse {
    public String name = StringDecoder.decode("");
  }
}
