/*
 * Puts parsers for the interstitial record, state and report models into HolderRegistry's holder
 * map, one new instance per key. The first three keys are nested types of InterstitialRecord and
 * InterstitialStateRecord, not those outer classes, so only the nested types get parsers here; the
 * annotation names HolderRegistry's registerHolder as the caller.
 */
package com.kwad.sdk.core.json.converter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.ad.interstitial.InterstitialRecord;
import com.kwad.components.ad.interstitial.InterstitialStateRecord;
import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;

public final class InterstitialHolderRegistrar {

    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        HolderRegistry.getHolderMap().put(InterstitialRecord.InterstitialConfig.class, new InterstitialConfigJsonHelper());
        HolderRegistry.getHolderMap().put(InterstitialRecord.InterstitialInfo.class, new InterstitialInfoJsonHelper());
        HolderRegistry.getHolderMap().put(InterstitialStateRecord.InterstitialState.class, new InterstitialStateJsonHelper());
        HolderRegistry.getHolderMap().put(InterstitialReportInfo.class, new InterstitialReportInfoJsonParser());
        HolderRegistry.getHolderMap().put(InterstitialRealTimeInfo.class, new InterstitialRealTimeInfoJsonParser());
    }
}
