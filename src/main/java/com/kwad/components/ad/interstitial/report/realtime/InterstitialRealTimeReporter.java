/*
 * Builds and sends real-time diagnostic events for interstitial ads. Each report method fills a
 * fresh InterstitialRealTimeInfo with the fields it is given, wraps it in a CommercialEventBuilder
 * tagged with the interstitial business type and the real-time sub-type, and passes it to
 * CommercialLogger.d. Category and tag strings come from StringDecoder. Each report method catches
 * any Throwable and forwards it to ServiceProvider.reportSdkCaughtException, so a failed report
 * never reaches the caller. The methods share no state, and the singleton accessor returns an
 * instance with no fields.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.response.util.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

public final class InterstitialRealTimeReporter {
    public InterstitialRealTimeReporter() {
    }

    /**
     * Records only the numeric code from the ErrorCode; a null argument throws inside the try and
     * is passed on as a caught exception instead of being logged.
     */
    public static void reportNetworkError(ErrorCode errorCode) {
        try {
            CommercialInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setErrorCode(errorCode.errorCode);

            // The builder chain is the same in all five report methods and only the message object
            // differs, so a change to category, tags or business type has to be repeated in each.
            CommercialLogger.d(CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decode(""))
                    .setRatio(1.0)
                    .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setMsg(interstitialRealTimeInfo)
                    .setSubBusinessType(SubBusinessType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Stores the message and the template as given, with no null checks in this method.
     */
    public static void reportErrorMessage(String str, AdTemplate adTemplate) {
        try {
            CommercialInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            CommercialLogger.d(CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decode(""))
                    .setRatio(1.0)
                    .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setMsg(interstitialRealTimeInfo)
                    .setSubBusinessType(SubBusinessType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Like reportErrorMessage, but it also resolves the AdInfo from the template so it can add
     * that ad's material URL.
     */
    public static void reportMaterialError(String str, AdTemplate adTemplate) {
        try {
            AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            interstitialRealTimeInfo.setMaterialUrl(AdInfoHelper.getMaterialUrl(adInfo));
            CommercialLogger.d(CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decode(""))
                    .setRatio(1.0)
                    .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setMsg(interstitialRealTimeInfo)
                    .setSubBusinessType(SubBusinessType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Sends an event that carries only the template, with no error code or message set.
     */
    public static void reportAdTemplate(AdTemplate adTemplate) {
        try {
            CommercialInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);

            CommercialLogger.d(CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decode(""))
                    .setRatio(1.0)
                    .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setMsg(interstitialRealTimeInfo)
                    .setSubBusinessType(SubBusinessType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportRenderType(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // Walks adMatrixInfo, adDataV2 and interstitialCardInfo without null checks; if any
            // link is null, the exception goes to the catch block and no event is logged.
            interstitialRealTimeInfo.setRenderType(AdInfoHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            interstitialRealTimeInfo.setAdTemplate(adTemplate);

            CommercialLogger.d(CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decode(""))
                    .setRatio(1.0)
                    .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setMsg(interstitialRealTimeInfo)
                    .setSubBusinessType(SubBusinessType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Delegates to InstanceHolder, whose static field is created when that nested class is first
     * initialized, so the instance is built lazily without locking.
     */
    public static InterstitialRealTimeReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        public static final InterstitialRealTimeReporter INSTANCE = new InterstitialRealTimeReporter();

        public static InterstitialRealTimeReporter getInstance() {
            return INSTANCE;
        }
    }
}
