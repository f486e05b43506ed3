/*
 * Adds six ad-log models and their JSON converters to the shared map from
 * HolderRegistry.getHolderMap, keyed by model class.
 */
package com.kwad.sdk.core.json.converter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.adlog.AdLogReport;
import com.kwad.sdk.core.adlog.AdLogReport2;
import com.kwad.sdk.core.adlog.a.AdLogQueueConfig;
import com.kwad.sdk.core.adlog.c.AdLogInfo;
import com.kwad.sdk.core.adlog.report.AdLogDetail;
import com.kwad.sdk.core.adlog.report.AdLogStatus;
import com.kwad.sdk.core.b.a.AdLogDataJsonParser;
import com.kwad.sdk.core.b.a.AdLogConfigJsonParser;

public final class AdLogHolderRegistrar {

    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        HolderRegistry.getHolderMap().put(AdLogReport.AdLogTemplateInfo.class, new AdLogInfoJsonParser());
        HolderRegistry.getHolderMap().put(AdLogReport2.AdLogResult.class, new AdLogResultConverter());
        HolderRegistry.getHolderMap().put(AdLogQueueConfig.class, new AdLogConfigJsonParser());
        HolderRegistry.getHolderMap().put(AdLogInfo.class, new AdLogDataJsonParser());
        HolderRegistry.getHolderMap().put(AdLogDetail.class, new AdLogDetailConverter());
        HolderRegistry.getHolderMap().put(AdLogStatus.class, new AdLogStatusConverter());
    }
}
