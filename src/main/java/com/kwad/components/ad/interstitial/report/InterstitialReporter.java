/*
 * Single shared reporter whose report builds an InterstitialReportInfo from the ad's creative id
 * and the given callback and action types. It then logs that info as an interstitial commercial
 * event at ratio 1.0. Any throwable on the way is caught and passed to the SDK's exception report,
 * so a logging failure never reaches the caller.
 */
package com.kwad.components.ad.interstitial.report;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.util.AdInfoHelper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

// Logs the interstitial page's events (its callbacks and actions) for the ad shown.
public final class InterstitialReporter {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final InterstitialReporter INSTANCE = new InterstitialReporter();

    public static InterstitialReporter getInstance() {
        return INSTANCE;
    }

    public final void report(AdTemplate adTemplate, long callbackType, long actionType) {
        try {
            InterstitialReportInfo info = new InterstitialReportInfo();
            AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
            // The creative id stays 0 when the template has no ad info or base info; the event is
            // still logged.
            if (adInfo != null && adInfo.adBaseInfo != null) {
                info.creativeId = adInfo.adBaseInfo.creativeId;
            }
            info.callbackType = callbackType;
            info.actionType = actionType;
            CommercialLogger.d(CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decode(""))
                    .setRatio(1.0)
                    .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setMsg(info));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
