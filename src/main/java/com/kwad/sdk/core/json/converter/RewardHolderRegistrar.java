/*
 * Puts a parser for each reward model into HolderRegistry's holder map, one new instance per key,
 * when HolderRegistry's registerHolder runs it as the annotation names. Most keys are nested
 * payload, result or info types rather than the outer helper and handler classes, and each needs
 * its own entry.
 */
package com.kwad.sdk.core.json.converter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.ad.reward.RewardHelper;
import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.components.ad.reward.counter.RewardCountInfo;
import com.kwad.components.ad.reward.counter.RewardCounter;
import com.kwad.components.ad.reward.jshandler.FlagHandler;
import com.kwad.components.ad.reward.jshandler.NameHandler;
import com.kwad.components.ad.reward.jshandler.StatusHandler;
import com.kwad.components.ad.reward.k.s.a;
import com.kwad.components.ad.reward.limit.RewardLimitInfo;
import com.kwad.components.ad.reward.model.b;
import com.kwad.components.ad.reward.model.tip.RewardTipInfo;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.b.a.bk;
import com.kwad.sdk.core.b.a.it;

public final class RewardHolderRegistrar {

    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        HolderRegistry.getHolderMap().put(RewardHelper.RewardInfo.class, new RewardInfoJsonHelper());
        HolderRegistry.getHolderMap().put(RewardCheckMonitorInfo.class, new RewardCheckMonitorInfoJson());
        HolderRegistry.getHolderMap().put(RewardCountInfo.class, new RewardCountInfoJson());
        HolderRegistry.getHolderMap().put(RewardCounter.class, new RewardCounterConverter());
        // FlagHandler, NameHandler and StatusHandler contribute only their nested payload and
        // result types; the handler classes themselves get no parser here.
        HolderRegistry.getHolderMap().put(FlagHandler.FlagPayload.class, new ToggleInfoJsonHelper());
        HolderRegistry.getHolderMap().put(NameHandler.NameResult.class, new RewardTaskInfoJsonParser());
        HolderRegistry.getHolderMap().put(StatusHandler.StatusResult.class, new RewardStatusJsonCodec());
        // a and b, with parsers it and bk, are keyed exactly like the named types; which classes
        // they are is fixed only by the imports above, so changing an import changes the key.
        HolderRegistry.getHolderMap().put(a.class, new it());
        HolderRegistry.getHolderMap().put(RewardLimitInfo.class, new RewardLimitInfoJson());
        HolderRegistry.getHolderMap().put(b.class, new bk());
        HolderRegistry.getHolderMap().put(RewardTipInfo.class, new RewardTipInfoConverter());
        HolderRegistry.getHolderMap().put(RewardMonitorInfo.class, new RewardMonitorInfoJson());
        HolderRegistry.getHolderMap().put(RewardWebViewInfo.class, new RewardWebViewInfoParser());
    }
}
