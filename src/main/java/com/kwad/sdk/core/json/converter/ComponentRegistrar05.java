/*
 * Registers parsers for AdBid, RangeConfig.RangeModel and FullscreenInfo in HolderRegistry's
 * class-keyed map when the registerHolder hook runs this method.
 */
package com.kwad.sdk.core.json.converter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.ad.adbit.AdBid;
import com.kwad.components.ad.common.config.model.RangeConfig;
import com.kwad.components.ad.fullscreen.model.FullscreenInfo;

public final class ComponentRegistrar05 {

    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        HolderRegistry.getHolderMap().put(AdBid.class, new AdBidParser());
        HolderRegistry.getHolderMap().put(RangeConfig.RangeModel.class, new RangeParser());
        HolderRegistry.getHolderMap().put(FullscreenInfo.class, new FullscreenInfoParser());
    }
}
