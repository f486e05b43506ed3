package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's splash ad: it loads nothing; a fetch reports no ad to the listener.
 */
public class SplashAD {
    public static final int NO_AD = 5004;

    private final SplashADListener listener;

    /**
     * Context and posId are ignored. Only the listener is kept.
     */
    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD, "no ad")));
    }

    public void showAd(ViewGroup container) {
    }

    public void showFullScreenAd(ViewGroup container) {
    }

    // No ad is loaded: no price, not valid, no extra info.
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public boolean isValid() {
        return false;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
