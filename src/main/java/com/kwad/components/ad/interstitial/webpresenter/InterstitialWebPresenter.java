/*
 * Connects an interstitial ad card to a Tachikoma web bridge. onCreate builds the bridge,
 * onBindComponent loads it with the ad result data and this presenter as its listener, and
 * onUnbind releases it. Page info from the registered AdInfoHandler is reported, then stored in
 * the shared callerContext as a ready flag and a card size. JS calls from the page become
 * interaction-listener events, and sound-state requests are answered from the video play config.
 * Several listener callbacks have empty bodies, and the non-final ones can be overridden by
 * subclasses.
 */
package com.kwad.components.ad.interstitial.webpresenter;

import app.widget.core.StringDecoder;

import androidx.annotation.Nullable;

import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.core.webview.jshandler.JsCallRequest;
import com.kwad.components.core.webview.jshandler.PageLoadHandler;
import com.kwad.components.core.webview.tachikoma.TachikomaBridge;
import com.kwad.components.core.webview.tachikoma.TachikomaListener;
import com.kwad.components.core.webview.tachikoma.liveshop.AdInfoHandler;
import com.kwad.components.core.webview.tachikoma.liveshop.TachikomaCallback;
import com.kwad.components.core.webview.tachikoma.liveshop.TachikomaCommand;
import com.kwad.components.core.webview.tachikoma.response.SoundStateMessage;
import com.kwad.components.core.webview.tachikoma.response.TachikomaDisplayState;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.isNormalScene;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.ad.AdInfoData;
import com.kwad.sdk.widget.TouchCoordsView;

public abstract class InterstitialWebPresenter
    extends com.kwad.components.ad.interstitial.presenter.InterstitialBasePresenter
    implements TachikomaListener {
  /**
   * Null until onCreate assigns it, and released in onUnbind.
   */
  public TachikomaBridge tachikomaBridge;

  @Override
  public void registerJsHandlers(isNormalScene serviceProvider, JsBridgeContext jsBridgeContext) {
    // Each AdInfoData the handler delivers is first reported for the current ad template and then
    // applied through onWebPageInfo, so the report always comes before the card size is stored.
    AdInfoHandler liveShopTachiKomaViewClient =
        new AdInfoHandler(
            new AdInfoHandler.Listener() {
              @Override
              public final void onAdInfo(AdInfoData adInfoData) {
                InterstitialReporter.getInstance()
                    .report(callerContext.mAdTemplate, 1L, 177L);
                onWebPageInfo(adInfoData);
              }
            });
    serviceProvider.registerHandler(liveShopTachiKomaViewClient);
  }

  @Override
  public final void onWebPageInfo(@Nullable AdInfoData adInfoData) {
    // The ready flag is set before the size is stored, and setWebCardSize takes the height first,
    // then the width.
    callerContext.webPageInfoReady = true;
    callerContext.setWebCardSize(adInfoData.pageHeight, adInfoData.pageWidth);
  }

  @Override
  public void onWebClosed(WebCloseStatus closeStatus) {
  }

  @Override
  public void onBindComponent() {
    super.onBindComponent();
    // This relies on onCreate having built the bridge. Passing this presenter as the listener
    // routes the bridge's callbacks into the methods of this class.
    tachikomaBridge.load(
        getActivity(), super.callerContext.mAdResultData, this);
  }

  @Override
  public TouchCoordsView getTouchCoordsView() {
    return callerContext.touchCoordsView;
  }

  @Override
  public void onWebStatus(TachikomaDisplayState stateData) {
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // A fresh bridge is made on each create, tied to the presenter's context.
    tachikomaBridge =
        new TachikomaBridge(-1L, getContext());
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
    // Guarded because the bridge is only assigned in onCreate.
    if (tachikomaBridge != null) {
      tachikomaBridge.release();
    }
  }

  // Forwards ad lifecycle events reported by the web page to the interaction listener.
  @Override
  public final void onJsCall(JsCallRequest.JsHandlerParams jsHandlerParams) {
    // With no context or listener there is nowhere to forward the event, so the call is dropped.
    if (callerContext == null || callerContext.adInteractionListener == null) {
      return;
    }
    String paramKey = jsHandlerParams.callbackName;
    // Keys are checked in this order and only the first match fires, and an unmatched callback
    // name does nothing.
    if (paramKey.equals(StringDecoder.decode(""))) {
      callerContext.adInteractionListener.onAdShow();
    } else if (paramKey.equals(StringDecoder.decode(""))) {
      callerContext.adInteractionListener.onAdClicked();
    } else if (paramKey.equals(StringDecoder.decode(""))) {
      callerContext.adInteractionListener.onPageDismiss();
    } else if (paramKey.equals(StringDecoder.decode(""))) {
      callerContext.adInteractionListener.onAdClosed();
    } else if (paramKey.equals(StringDecoder.decode(""))) {
      callerContext.adInteractionListener.onSkippedAd();
    }
  }

  @Override
  public final void onWebCommand(TachikomaCommand command) {
  }

  @Override
  public final void onWebResponse(SoundStateMessage response) {
  }

  @Override
  public final void sendSoundState(TachikomaCallback callback) {
    SoundStateMessage soundStateMessage = new SoundStateMessage();
    // Sound is on whenever video sound is enabled in the play config.
    soundStateMessage.soundEnabled = callerContext.videoPlayConfig.isVideoSoundEnable();
    // The reply goes back through the callback supplied with this request.
    callback.sendMessage(soundStateMessage);
  }

  @Override
  public void onWebPageLoad(PageLoadHandler params) {
  }
}
