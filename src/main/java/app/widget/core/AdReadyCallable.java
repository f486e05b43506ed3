/*
 * Reports whether the splash ad in a KsSplashAdLoader.AdHolder can be shown, answering with one of
 * the mediation SDK's ready-status constants.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.concurrent.Callable;

/**
 * 判断广告是否准备就绪
 */
public class AdReadyCallable implements Callable {
    public final KsSplashAdLoader.AdHolder holder;

    public AdReadyCallable(KsSplashAdLoader.AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        // A null ad and an ad whose isAdEnable() is false both give AD_IS_NOT_READY.
        KsSplashScreenAd splashAd = holder.splashAd;
        if (splashAd != null) {
            if (splashAd.isAdEnable()) {
                return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            }
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
