/*
 * Reports whether the interstitial held by a BidItem can be shown now. It works as a Callable that
 * returns the mediation SDK's ready or not-ready status, so it can be handed to an executor.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

/**
 * 检查插屏广告是否就绪
 */
public class AdReadyChecker6 implements Callable<Object> {
    // 外部类引用
    public final AdTracking.BidItem source;

    public AdReadyChecker6(AdTracking.BidItem source) {
        this.source = source;
    }

    @Override
    public Object call() {
        LADI ladInterstitial = source.ladAd;

        // A missing ad counts as not ready, and isValid is only called on a non-null ad object.
        boolean isReady = ladInterstitial != null && ladInterstitial.isValid();

        return isReady ?
                MediationConstant.AdIsReadyStatus.AD_IS_READY :
                MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;

    }
}
