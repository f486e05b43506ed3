/*
 * Contract between a Tachikoma card and the page that hosts it. The host registers its handlers on
 * the card's bridge context and supplies the touch coordinate view. It receives page info, status,
 * commands, calls, sound replies, load events and close events from the card's script.
 * sendSoundState lets the host answer through a callback.
 */
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.JsCallRequest;
import com.kwad.components.core.webview.jshandler.PageLoadHandler;
import com.kwad.components.core.webview.tachikoma.liveshop.TachikomaCallback;
import com.kwad.components.core.webview.tachikoma.liveshop.TachikomaCommand;
import com.kwad.components.core.webview.tachikoma.response.SoundStateMessage;
import com.kwad.components.core.webview.tachikoma.response.TachikomaDisplayState;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.isNormalScene;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.ad.AdInfoData;
import com.kwad.sdk.widget.TouchCoordsView;

// What a Tachikoma card asks of the page it is shown in: its handlers, and what the card's script reports.
public interface TachikomaListener {
    /**
     * Called with the bridge context on which the host's handlers are registered.
     */
    void registerJsHandlers(isNormalScene serviceProvider, JsBridgeContext jsBridgeContext);

    /**
     * The ad info may be null.
     */
    void onWebPageInfo(@Nullable AdInfoData adInfoData);

    void onWebClosed(WebCloseStatus closeStatus);

    TouchCoordsView getTouchCoordsView();

    void onWebStatus(TachikomaDisplayState stateData);

    void onJsCall(JsCallRequest.JsHandlerParams jsHandlerParams);

    void onWebCommand(TachikomaCommand command);

    void onWebResponse(SoundStateMessage response);

    void sendSoundState(TachikomaCallback callback);

    void onWebPageLoad(PageLoadHandler params);
}
