/*
 * Registers converters for config, download, report, ad info, SDK config and track models in
 * HolderRegistry's map. These include CacheConfigItem.ConfigItemInfo,
 * InstallActivateReminderConfig, ListConfig and DownloadParams.
 */
package com.kwad.sdk.core.json.converter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.b.a.AdTrackLogJsonParser;
import com.kwad.sdk.core.config.item.CacheConfigItem;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.ListConfigItem;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.core.response.model.AdBaseInfo;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.track.AdTrackLog;

public final class ComponentRegistrar11 {

    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        HolderRegistry.getHolderMap().put(CacheConfigItem.ConfigItemInfo.class, new ConfigItemInfoParser());
        HolderRegistry.getHolderMap().put(InstallActivateReminderConfigItem.InstallActivateReminderConfig.class, new InstallActivateReminderConfigJsonHelper());
        HolderRegistry.getHolderMap().put(ListConfigItem.ListConfig.class, new ConfigItemJsonHelper());
        HolderRegistry.getHolderMap().put(DownloadParams.class, new DownloadParamsParser());
        HolderRegistry.getHolderMap().put(ReportData.class, new ReportJsonConverter());
        // ReportData and its nested ReportCountInfo get separate converters, since each map entry
        // is keyed by one class and a nested model needs its own entry.
        HolderRegistry.getHolderMap().put(ReportData.ReportCountInfo.class, new ReportCountJsonParser());
        HolderRegistry.getHolderMap().put(ReportInfo.class, new ReportInfoJsonParser());
        HolderRegistry.getHolderMap().put(AdBaseInfo.class, new AdBaseInfoJsonParser());
        // Only two nested SdkConfigData models are registered in this method, not SdkConfigData
        // itself.
        HolderRegistry.getHolderMap().put(SdkConfigData.CouponActiveConfig.class, new CouponConfigJsonHelper());
        HolderRegistry.getHolderMap().put(SdkConfigData.TemplateConfigMap.class, new TemplateConfigMapParser());
        HolderRegistry.getHolderMap().put(AdTrackLog.class, new AdTrackLogJsonParser());
    }
}
