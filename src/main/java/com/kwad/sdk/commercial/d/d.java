package com.kwad.sdk.commercial.d;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;

public final class d {
    public static void a(int adStyle, int errorCode, String errorMsg, String pageNames) {
        try {
            b_2.d(c_2.BM()
                    .cA(StringDecoder.decode(""))
                    .i(1.0D)
                    .a(d_2.ca(adStyle))
                    .N(StringDecoder.decode(""), StringDecoder.decode(""))
                    .t(b.BP()
                            .cE(StringDecoder.decode("")).cF(pageNames)
                            .setErrorCode(d_2.cb(errorCode))
                            .setErrorMsg(errorMsg)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void a(SceneImpl scene, int adRealCount) {
        try {
            a(scene, b.BP().cE(StringDecoder.decode("")).ci(adRealCount));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }

    }

    public static void a(SceneImpl scene, com.kwad.sdk.commercial.c.a commercialCA) {
        b_2.d(c_2.BM()
                .cA(StringDecoder.decode(""))
                .i(0.001D)
                .a(d_2.ca(scene.getAdStyle()))
                .N(StringDecoder.decode(""), StringDecoder.decode(""))
                .t(commercialCA));
    }

    public static void a(SceneImpl scene, String pageNames, String pageIds) {
        try {
            a(scene, b.BP().cE(StringDecoder.decode(""))
                    .ci(scene.getAdNum())
                    .cF(pageNames)
                    .cG(pageIds)
                    .setPosId(scene.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void b(SceneImpl scene) {
        try {
            a(scene, b.BP()
                    .cE(StringDecoder.decode(""))
                    .ci(scene.getAdNum())
                    .setPosId(scene.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void b(SceneImpl scene, String pageNames) {
        try {
            a(scene, b.BP().cE(StringDecoder.decode(""))
                    .ci(scene.getAdNum()).cF(pageNames)
                    .setPosId(scene.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
