package com.kwad.sdk.commercial.d;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class c {

    public static void a(AdTemplate ad, com.kwad.sdk.commercial.c.a commercialCA) {
        commercialCA.setAdTemplate(ad);
        b_2.d(c_2.BM()
                .cA(StringDecoder.decode(""))
                .i(0.001D)
                .a(d_2.aV(ad))
                .N(StringDecoder.decode(""), StringDecoder.decode(""))
                .t(commercialCA));
    }

    public static void bB(AdTemplate ad) {
        try {
            a(ad, b.BP().cE(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bC(AdTemplate ad) {
        try {
            a(ad, b.BP().cE(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
