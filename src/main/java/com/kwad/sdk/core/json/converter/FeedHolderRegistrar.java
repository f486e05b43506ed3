/*
 * Puts a parser for each feed monitoring model into HolderRegistry's holder map, with FeedPageInfo
 * and its nested MaterialInfo as separate keys; the annotation names HolderRegistry's
 * registerHolder as the caller.
 */
package com.kwad.sdk.core.json.converter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;

public final class FeedHolderRegistrar {

    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        HolderRegistry.getHolderMap().put(FeedErrorInfo.class, new FeedErrorInfoConverter());
        HolderRegistry.getHolderMap().put(FeedPageInfo.class, new FeedPageInfoJsonConverter());
        HolderRegistry.getHolderMap().put(FeedPageInfo.MaterialInfo.class, new FeedPageInfoParser());
        HolderRegistry.getHolderMap().put(FeedWebViewInfo.class, new FeedWebViewInfoJsonConverter());
    }
}
