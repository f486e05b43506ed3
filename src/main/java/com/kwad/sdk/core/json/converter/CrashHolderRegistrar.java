/*
 * Fills HolderRegistry's holder map with a parser for each crash, ANR, block and monitor model
 * class, each keyed by its exact Class object and given a freshly created parser instance. The
 * annotation names HolderRegistry's registerHolder as the method that runs this.
 */
package com.kwad.sdk.core.json.converter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.crash.CrashConfig;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitorInfo;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorRule;

public final class CrashHolderRegistrar {

    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        HolderRegistry.getHolderMap().put(CrashConfig.class, new CrashConfigJsonConverter());
        HolderRegistry.getHolderMap().put(CrashInfo.class, new CrashInfoConverter());
        HolderRegistry.getHolderMap().put(AnrReason.class, new AnrReasonJsonParser());
        HolderRegistry.getHolderMap().put(BlockEvent.class, new BlockEventJsonParser());
        // BlockEvent.BlockStackItem is a distinct key from BlockEvent, so the nested type needs
        // its own entry to be found under its own class.
        HolderRegistry.getHolderMap().put(BlockEvent.BlockStackItem.class, new BlockEventParser());
        HolderRegistry.getHolderMap().put(BlockMonitorInfo.class, new BlockMonitorInfoJsonParser());
        HolderRegistry.getHolderMap().put(CrashMonitorInfo.class, new CrashMonitorInfoConverter());
        HolderRegistry.getHolderMap().put(MonitorConfig.class, new CrashMonitorParser());
        HolderRegistry.getHolderMap().put(MonitorRule.class, new MonitorConfigJsonParser());
    }
}
