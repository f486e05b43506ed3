package com.kwad.sdk.commercial.a;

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

    public static void a(AdTemplate ad, boolean isError, CommercialInfo commercialCA) {
        try {
            CommercialLogger.d(CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decode(isError ? "" : ""))
                    .setRatio(isError ? 1.0D : 0.1D)
                    .setBusinessType(CommercialAdHelper.getAdParams(ad))
                    .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                    .setMsg(commercialCA));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void aX(AdTemplate ad) {
        a(ad, b.BN().cc(3).be(ad));
    }

    public static void aY(AdTemplate ad) {
        a(ad, b.BN().cc(4).be(ad));
    }

    public static void aZ(AdTemplate ad) {
        a(ad, b.BN().cc(5).be(ad));
    }

    public static void ba(AdTemplate ad) {
        h(ad, 100002, "");
    }

    public static void bb(AdTemplate ad) {
        a(ad, b.BN().cc(7)
                .cd(ad.mInstallApkFormUser ? 1 : 2).be(ad));
    }

    public static void bc(AdTemplate ad) {
        a(ad, b.BN().cc(8)
                .cd(ad.mInstallApkFormUser ? 1 : 2)
                .ce(ad.mInstallApkFromSDK ? 1 : (ad.mClickOpenAppStore ? 2 : 0))
                .be(ad));
    }

    public static void bd(AdTemplate ad) {
        a(ad, b.BN().cc(10).ce(ad.mInstallApkFromSDK ? 1 : (ad.mClickOpenAppStore ? 2 : 0)).be(ad));
    }

    public static void h(AdTemplate ad, int code, String message) {
        a(ad, true, b.BN().cc(6)
                .be(ad).setErrorCode(code).setErrorMsg(message));
    }

    // reported with a fixed error code; the code argument is not used
    public static void i(AdTemplate ad, int code, String message) {
        a(ad, true, b.BN().cc(9)
                .cd(ad.mInstallApkFormUser ? 1 : 2)
                .be(ad).setErrorCode(100003).setErrorMsg(message));
    }

    public static void j(AdTemplate ad, long activeTime) {
        a(ad, b.BN().cc(2).al(activeTime).be(ad));
    }

    public static void o(AdTemplate ad) {
        a(ad, b.BN().cc(1).be(ad));
    }
}
