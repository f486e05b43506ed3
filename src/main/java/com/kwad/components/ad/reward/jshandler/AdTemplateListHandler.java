/*
 * Sends a list of ad templates out through the inherited notifyJs.
 */
package com.kwad.components.ad.reward.jshandler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.AdDataHandler;
import com.kwad.components.core.webview.tachikoma.liveshop.TachikomaJsHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class AdTemplateListHandler extends TachikomaJsHandler {

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  public final void sendTemplates(@NonNull List<AdTemplate> list) {
    // The list is wrapped first in a new AdResultData and then in an AdDataResponse, so the
    // receiver gets the same response type that AdDataHandler defines.
    final AdResultData adResultData = new AdResultData();
    adResultData.setAdTemplateList(list);
    notifyJs(new AdDataHandler.AdDataResponse(adResultData));
  }
}
