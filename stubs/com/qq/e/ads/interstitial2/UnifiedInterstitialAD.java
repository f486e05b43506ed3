package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's interstitial: it loads nothing; each load reports no ad (5004).
 */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    public static final int NO_AD = 5004;

    private final UnifiedInterstitialADListener listener;

    /**
     * Activity and posId are ignored here. The listener is kept only so that onNoAD can be posted
     * to it.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD, "no ad")));
    }

    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public int getAdPatternType() {
        return 0;
    }

    public void setRewardListener(ADRewardListener rewardListener) {
    }

    public void destroy() {
    }
}
