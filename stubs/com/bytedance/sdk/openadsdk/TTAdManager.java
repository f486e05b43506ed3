package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's manager: its loaders load nothing and report no ad.
 */
public class TTAdManager {
    public static final int NO_AD = 20001;

    /**
     * Each load posts a no-ad failure to the main thread, ignoring slot and timeout; the SDK
     * instead requests ads.
     */
    public TTAdNative createAdNative(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
                handler.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad")));
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                handler.post(() -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                handler.post(() -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
                handler.post(() -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                handler.post(() -> listener.onError(NO_AD, "no ad"));
            }
        };
    }
}
