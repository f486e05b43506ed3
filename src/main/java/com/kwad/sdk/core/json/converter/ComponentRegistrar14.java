/*
 * Puts three model-class-to-parser pairs into HolderRegistry's holder map, one new parser instance
 * per class, and the annotation names HolderRegistry's registerHolder as the caller of this
 * method.
 */
package com.kwad.sdk.core.json.converter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.trace.ReportConfig;

public final class ComponentRegistrar14 {

    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        HolderRegistry.getHolderMap().put(ActivityInfo.class, new ActivityInfoParser());
        HolderRegistry.getHolderMap().put(ReportConfig.class, new SdkConfigJsonParser());
        // ReportConfig.ActivityRule is a separate key from ReportConfig, so the nested type gets
        // its own parser.
        HolderRegistry.getHolderMap().put(ReportConfig.ActivityRule.class, new ClientParamInfoJsonParser());
    }
}
