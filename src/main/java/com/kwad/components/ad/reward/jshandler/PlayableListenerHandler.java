/*
 * Relays page-state results from the presenter's PlayableController to JS. The constructor
 * registers this handler as a page-state listener, each onPageState result goes unchanged to the
 * inherited notifyJs, and onDestroy unregisters the handler and drops the controller. When the
 * controller is null, nothing is registered or removed.
 */
package com.kwad.components.ad.reward.jshandler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.PageStateJsHandler;
import com.kwad.components.core.webview.tachikoma.liveshop.TachikomaJsHandler;

public final class PlayableListenerHandler extends TachikomaJsHandler
    implements PageStateJsHandler.PageStateListener {

  @Nullable
  public PlayableController playableListener;

  public PlayableListenerHandler(RewardPresenter rewardPresenter) {
    // rewardPresenter must not be null, because its controller is read here.
    this.playableListener = rewardPresenter.playableController;
    if (playableListener != null) {
      playableListener.addPageStateListener(this);
    }
  }

  @Override
  public final void onPageState(PageStateJsHandler.JsResult jsResult) {
    notifyJs(jsResult);
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (playableListener != null) {
      playableListener.removePageStateListener(this);
      playableListener = null;
    }
  }
}
