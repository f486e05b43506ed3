/*
 * sendStatus turns a boolean into a StatusResult and passes it to the inherited notifyJs; the
 * handler keeps no other state.
 */
package com.kwad.components.ad.reward.jshandler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.liveshop.TachikomaJsHandler;
import com.kwad.sdk.core.response.model.BaseJsonParse;

public final class StatusHandler extends TachikomaJsHandler {

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  public final void sendStatus(boolean enabled) {
    StatusResult statusResult = new StatusResult();
    // true becomes 1 and false becomes 0.
    statusResult.status = enabled ? 1 : 0;
    notifyJs(statusResult);
  }

  @KsJson
  public static class StatusResult extends BaseJsonParse {
    public int status;
  }
}
