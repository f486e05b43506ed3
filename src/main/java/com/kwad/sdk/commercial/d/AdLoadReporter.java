/*
 * Logs an ad load's stages, for a scene or a bare ad style, as commercial events whose message is
 * a StageReportMsg. A load failure is logged at ratio 1.0, with its code passed through
 * CommercialAdHelper.cb. The other stages share report at ratio 0.001, which keeps about one event
 * in a thousand. Every stage method except report wraps its work in a catch that hands any
 * throwable to the SDK's exception reporting.
 */
package com.kwad.sdk.commercial.d;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.CommercialAdHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;

public final class AdLoadReporter {
    /**
     * The business type comes from the style number alone because no scene or ad is at hand: style
     * 2 gives the reward business and any other style gives OTHER.
     */
    public static void a(int adStyle, int errorCode, String errorMsg, String pageNames) {
        try {
            CommercialLogger.d(CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decode(""))
                    .setRatio(1.0D)
                    .setBusinessType(CommercialAdHelper.ca(adStyle))
                    .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                    .setMsg(StageReportMsg.create()
                            .setStage(StringDecoder.decode("")).setPageNames(pageNames)
                            .setErrorCode(CommercialAdHelper.cb(errorCode))
                            .setErrorMsg(errorMsg)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void a(SceneImpl scene, int adRealCount) {
        try {
            report(scene, StageReportMsg.create().setStage(StringDecoder.decode("")).setAdRealCount(adRealCount));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }

    }

    /**
     * The scene's ad style is read for the business type, so a null scene throws; only the calling
     * stage methods catch it.
     */
    public static void report(SceneImpl scene, CommercialInfo commercialCA) {
        CommercialLogger.d(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(""))
                .setRatio(0.001D)
                .setBusinessType(CommercialAdHelper.ca(scene.getAdStyle()))
                .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                .setMsg(commercialCA));
    }

    /**
     * adRealCount is taken from scene.getAdNum() here, not from a count passed in as the
     * two-argument overload does.
     */
    public static void a(SceneImpl scene, String pageNames, String pageIds) {
        try {
            report(scene, StageReportMsg.create().setStage(StringDecoder.decode(""))
                    .setAdRealCount(scene.getAdNum())
                    .setPageNames(pageNames)
                    .setPageIds(pageIds)
                    .setPosId(scene.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void b(SceneImpl scene) {
        try {
            report(scene, StageReportMsg.create()
                    .setStage(StringDecoder.decode(""))
                    .setAdRealCount(scene.getAdNum())
                    .setPosId(scene.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void b(SceneImpl scene, String pageNames) {
        try {
            report(scene, StageReportMsg.create().setStage(StringDecoder.decode(""))
                    .setAdRealCount(scene.getAdNum()).setPageNames(pageNames)
                    .setPosId(scene.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
