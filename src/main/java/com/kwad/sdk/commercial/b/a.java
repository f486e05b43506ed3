package com.kwad.sdk.commercial.b;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.CommercialAdHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class a {
    public static void a(AdTemplate ad, CommercialInfo commercialCA) {
        a(ad, false, commercialCA);
    }

    // reports an error event with an empty page type
    public static void a(AdTemplate ad, String playScene, int playPosition, int playDuration) {
        try {
            a(ad, "", playScene, playPosition, playDuration, StringDecoder.decode(""));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void a(AdTemplate ad, String pageType, String playScene, int playPosition, int playDuration) {
        try {
            a(ad, b.BO()
                    .cf(1)
                    .cC(pageType)
                    .cD(playScene)
                    .ch(playPosition)
                    .cg(playDuration));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }

    }

    public static void a(AdTemplate ad, String pageType, String playScene, int playPosition, int playDuration, String errMsg) {
        try {
            a(ad, true, b.BO()
                    .cf(4)
                    .cC(pageType)
                    .cD(playScene)
                    .ch(playPosition)
                    .cg(playDuration)
                    .setErrorCode(100006)
                    .setErrorMsg(errMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }

    }

    public static void a(AdTemplate ad, boolean isError, CommercialInfo commercialCA) {
        commercialCA.setAdTemplate(ad);
        CommercialLogger.d(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(""))
                .setRatio(isError ? 0.1D : 0.01D)
                .setBusinessType(CommercialAdHelper.getAdParams(ad))
                .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                .setMsg(commercialCA));
    }

    public static void b(AdTemplate ad, String pageType, String playScene, int playPosition, int playDuration) {
        try {
            a(ad, b.BO()
                    .cf(2)
                    .cC(pageType)
                    .cD(playScene)
                    .ch(playPosition)
                    .cg(playDuration));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
