/*
 * A JS handler that serves as its own JsHandlerCallback. On a load error, it registers a
 * PlayableLoadErrorToast for its playable source with RewardManager.
 */
package com.kwad.components.ad.reward.playable;

import android.content.Context;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.BaseJsHandler;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class PlayableErrorHandler extends BaseJsHandler implements BaseJsHandler.JsHandlerCallback {
  public PlayableSource source;

  public PlayableErrorHandler(Context context, AdTemplate adTemplate, PlayableSource playableSource) {
    super(context, adTemplate);
    this.source = playableSource;
    setJsHandlerCallback(this);
  }

  @Override
  public final boolean handleLoadError() {
    // Each call builds a new toast listener from the inherited context, and the method always
    // returns false.
    RewardManager.getInstance().setPlayableErrorListener(source, new PlayableLoadErrorToast(this.mContext));
    return false;
  }
}
