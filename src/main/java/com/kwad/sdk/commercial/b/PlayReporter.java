/*
 * Logs an ad's video play events as sampled commercial events that carry a PlayReportMsg. Status 1
 * and 2 events take the normal path at a 0.01 ratio. Failures take the error path with status 4
 * and code 100006 at a 0.1 ratio. Each public event method catches any throwable and hands it to
 * the SDK's exception reporting, while report itself catches nothing.
 */
package com.kwad.sdk.commercial.b;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.CommercialAdHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class PlayReporter {
    public static void report(AdTemplate ad, CommercialInfo commercialCA) {
        report(ad, false, commercialCA);
    }

    // reports an error event with an empty page type
    public static void a(AdTemplate ad, String playScene, int playPosition, int playDuration) {
        try {
            // The failure overload catches its own errors, so this outer catch only sees
            // throwables from decoding the message.
            a(ad, "", playScene, playPosition, playDuration, StringDecoder.decode(""));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void a(AdTemplate ad, String pageType, String playScene, int playPosition, int playDuration) {
        try {
            report(ad, PlayReportMsg.create()
                    .setStatus(1)
                    .setPageType(pageType)
                    .setPlayScene(playScene)
                    .setPlayPosition(playPosition)
                    .setPlayDuration(playDuration));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }

    }

    public static void a(AdTemplate ad, String pageType, String playScene, int playPosition, int playDuration, String errMsg) {
        try {
            report(ad, true, PlayReportMsg.create()
                    .setStatus(4)
                    .setPageType(pageType)
                    .setPlayScene(playScene)
                    .setPlayPosition(playPosition)
                    .setPlayDuration(playDuration)
                    .setErrorCode(100006)
                    .setErrorMsg(errMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }

    }

    public static void report(AdTemplate ad, boolean isError, CommercialInfo commercialCA) {
        // The ad's ids go onto the message before the event is built, so every play event carries
        // them. A null message throws here, and only the callers' catch blocks stop it.
        commercialCA.setAdTemplate(ad);
        // The ratio is 0.1 for failures and 0.01 otherwise, so roughly one failure in ten and one
        // normal play event in a hundred are written.
        CommercialLogger.d(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(""))
                .setRatio(isError ? 0.1D : 0.01D)
                .setBusinessType(CommercialAdHelper.getAdParams(ad))
                .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                .setMsg(commercialCA));
    }

    public static void b(AdTemplate ad, String pageType, String playScene, int playPosition, int playDuration) {
        try {
            report(ad, PlayReportMsg.create()
                    .setStatus(2)
                    .setPageType(pageType)
                    .setPlayScene(playScene)
                    .setPlayPosition(playPosition)
                    .setPlayDuration(playDuration));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
