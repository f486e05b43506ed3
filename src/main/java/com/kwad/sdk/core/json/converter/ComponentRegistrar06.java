/*
 * Registers JSON helpers for request and web view handler models, among them the imported a and
 * bi, in HolderRegistry's map.
 */
package com.kwad.sdk.core.json.converter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.b.a;
import com.kwad.components.core.webview.jshandler.JsCallRequest;
import com.kwad.components.core.webview.jshandler.LiveStatusHandler;
import com.kwad.components.core.webview.jshandler.StatusHandler;
import com.kwad.sdk.core.b.a.bi;

public final class ComponentRegistrar06 {

    /**
     * Called from HolderRegistry's registerHolder, as the annotation marks; a model looked up
     * before that call finds no converter from here.
     */
    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        HolderRegistry.getHolderMap().put(ImpInfo.class, new ImpInfoJsonHelper());
        HolderRegistry.getHolderMap().put(a.class, new bi());
        HolderRegistry.getHolderMap().put(JsCallRequest.JsHandlerParams.class, new JsHandlerParamsParser());
        HolderRegistry.getHolderMap().put(LiveStatusHandler.LiveWatchStatusInfo.class, new LiveWatchStatusInfoParser());
        HolderRegistry.getHolderMap().put(StatusHandler.StatusHolder.class, new StatusJsonAdapter());
    }
}
