package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's reward video: it loads nothing; each load reports no ad (5004).
 */
public class RewardVideoAD extends LiteAbstractAD {
    public static final int NO_AD = 5004;

    private final RewardVideoADListener listener;

    /**
     * Context and posId are ignored. Only the listener is kept.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(NO_AD, "no ad")));
    }

    public boolean hasShown() {
        return false;
    }

    public void showAD(Activity activity) {
    }
}
