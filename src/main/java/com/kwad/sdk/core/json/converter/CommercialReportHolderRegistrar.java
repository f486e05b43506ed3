/*
 * Registers AppItemInfo, AppItemList, CommercialPayload and KeyValue with their converters in
 * HolderRegistry's class-keyed map, through the same registerHolder hook as the other registrars.
 */
package com.kwad.sdk.core.json.converter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.commercial.report.model.AppItemInfo;
import com.kwad.sdk.commercial.report.model.AppItemList;
import com.kwad.sdk.commercial.report.model.CommercialPayload;
import com.kwad.sdk.commercial.report.model.KeyValue;

public final class CommercialReportHolderRegistrar {

    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        HolderRegistry.getHolderMap().put(AppItemInfo.class, new AppItemInfoConverter());
        HolderRegistry.getHolderMap().put(AppItemList.class, new AppItemListConverter());
        HolderRegistry.getHolderMap().put(CommercialPayload.class, new ListConfigJsonParser());
        HolderRegistry.getHolderMap().put(KeyValue.class, new KeyValueJsonConverter());
    }
}
