/*
 * Reports two ad stage events: bB and bC each build a StageReportMsg with a decoded stage and pass
 * it with the ad to report. Any Throwable is caught and forwarded to
 * ServiceProvider.reportSdkCaughtException, so neither method throws to its caller.
 */
package com.kwad.sdk.commercial.d;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.CommercialAdHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class c {

    /**
     * Attaches the ad to the message, then logs one event with a 0.001 ratio and a business type
     * from the ad; exceptions here are left to the caller.
     */
    public static void report(AdTemplate ad, CommercialInfo commercialCA) {
        commercialCA.setAdTemplate(ad);
        CommercialLogger.d(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(""))
                .setRatio(0.001D)
                .setBusinessType(CommercialAdHelper.getAdParams(ad))
                .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                .setMsg(commercialCA));
    }

    public static void bB(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bC(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
