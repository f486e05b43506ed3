/*
 * Puts parsers for the splash preload item, local splash data, skip view model and the two monitor
 * models into HolderRegistry's holder map, each under its own Class key; the annotation names
 * HolderRegistry's registerHolder as the caller.
 */
package com.kwad.sdk.core.json.converter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.components.ad.splashscreen.local.LocalSplashInfo;
import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;

public final class SplashHolderRegistrar {

    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        // Only the nested PreLoadItem is keyed, not SplashPreloadManager itself.
        HolderRegistry.getHolderMap().put(SplashPreloadManager.PreLoadItem.class, new PreLoadItemJsonParser());
        HolderRegistry.getHolderMap().put(LocalSplashInfo.class, new LocalSplashInfoParser());
        HolderRegistry.getHolderMap().put(SplashSkipViewModel.class, new SplashSkipViewModelJsonParser());
        HolderRegistry.getHolderMap().put(SplashMonitorInfo.class, new SplashMonitorInfoJsonParser());
        HolderRegistry.getHolderMap().put(SplashWebMonitorInfo.class, new SplashWebMonitorInfoConverter());
    }
}
