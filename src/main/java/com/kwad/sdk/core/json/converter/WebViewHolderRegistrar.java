/*
 * Puts parsers for the web view bridge models (app info, card data request, ad info, extra info,
 * view rect, preloaded response and url info) into HolderRegistry's holder map, one new instance
 * per Class key; the annotation names HolderRegistry's registerHolder as the caller.
 */
package com.kwad.sdk.core.json.converter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.webview.handler.AppInfoHandler;
import com.kwad.sdk.core.webview.handler.WebCardDataHandler;
import com.kwad.sdk.core.webview.handler.ad.AdInfoData;
import com.kwad.sdk.core.webview.handler.ad.ExtraInfo;
import com.kwad.sdk.core.webview.handler.ad.WebViewRectInfo;
import com.kwad.sdk.core.webview.preload.model.WebResponseInfo;
import com.kwad.sdk.core.webview.preload.model.WebUrlInfo;

public final class WebViewHolderRegistrar {

    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        // AppInfo and DataRequest are nested in their handlers; only these nested types are keyed,
        // not the handler classes.
        HolderRegistry.getHolderMap().put(AppInfoHandler.AppInfo.class, new AppInfoJsonParser());
        HolderRegistry.getHolderMap().put(WebCardDataHandler.DataRequest.class, new WebViewRequestJsonParser());
        HolderRegistry.getHolderMap().put(AdInfoData.class, new WebViewConfigJsonConverter());
        HolderRegistry.getHolderMap().put(ExtraInfo.class, new WebViewBridgeResultParser());
        HolderRegistry.getHolderMap().put(WebViewRectInfo.class, new WebViewRectJsonParser());
        HolderRegistry.getHolderMap().put(WebResponseInfo.class, new WebViewResponseInfoParser());
        HolderRegistry.getHolderMap().put(WebUrlInfo.class, new WebUrlInfoParser());
    }
}
