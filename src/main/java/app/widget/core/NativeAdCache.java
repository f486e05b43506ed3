/*
 * Keeps one process-wide FIFO queue of loaded native ads and refills it on demand. preloadAd
 * checks two persisted counters, the ad-block flag and the queue size before it requests one ad;
 * the success callback then appends that ad to the queue. pollAd removes the oldest ad, increments
 * a counter and can start a one-ad refill. The single instance comes from a holder class that is
 * initialized lazily.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dl.niuniu.small.widget.bean.ServerCommonConfig;

import java.util.LinkedList;

public class NativeAdCache {
    public static final String TAG = StringDecoder.decode("");
    public final LinkedList<LoadedAd> cachedAds = new LinkedList<>();

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization guarantees there is only one.
     */
    public static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        public static final NativeAdCache INSTANCE = new NativeAdCache();
    }

    public static NativeAdCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void preloadAd(final String placementId, int maxCacheSize) {
        int requestCount = AppHelper.getSecureCounter(StringDecoder.decode(""));
        int showCount = AppHelper.getSecureCounter(StringDecoder.decode(""));
        AppLog2.logErrorChunked(TAG, StringDecoder.decode("") + requestCount + StringDecoder.decode("") + showCount);
        // Strict comparison: a requestCount of 50 still loads, while 51 stops here.
        if (requestCount > 50) {
            AppLog2.logErrorChunked(TAG, MessageBuilder.buildMessage("", new StringBuilder(), placementId, ""));
            return;
        }

        // Without a server config the show limit falls back to 15
        ServerCommonConfig config = AdConfig.config;
        int limit = 15;
        if (config != null) {
            limit = config.getNativeAdShowLimit();
        }
        // Also strict: with the fallback limit of 15, a showCount of 15 still loads and 16 stops.
        if (showCount > limit) {
            AppLog2.logErrorChunked(TAG, MessageBuilder.buildMessage("", new StringBuilder(), placementId, ""));
            return;
        }

        if (AdConfig.isAdBlocked()) {
            AppLog2.logWarnTagged(TAG, MessageBuilder.buildMessage("", new StringBuilder(), placementId, ""));
            return;
        }

        // maxCacheSize caps the queue. A value of 0 or less always refuses, and pollAd passes 1,
        // so its refill only loads when the queue is empty.
        if (this.cachedAds.size() >= maxCacheSize) {
            AppLog2.logWarnTagged(TAG, StringDecoder.decode("") + placementId + StringDecoder.decode("") + maxCacheSize);
            return;
        }

        Context context = AppInitializer.Holder.INSTANCE.application;
        // The screen width goes through dpToPxInt to give the requested ad width; the height
        // argument is 0.
        int adWidth = AppUtils.dpToPxInt(context, AppUtils.getScreenWidth(context));

        // A persisted counter is incremented before the load is issued, so it counts attempts
        // whether the load later succeeds or fails.
        AppHelper.incrementSecureCounter(StringDecoder.decode(""));
        AppLog2.logWarnTagged(TAG, MessageBuilder.buildMessage("", new StringBuilder(), placementId, ""));

        NativeAdRequester.loadNativeAd(AppInitializer.Holder.INSTANCE.application, adWidth, 0, placementId, new NativeAdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onError(@NonNull String errorMsg) {
                // A failure is only logged: nothing is queued and no retry is made.
                AppLog2.logErrorChunked(TAG, StringDecoder.decode("") + placementId + StringDecoder.decode("") + errorMsg);
            }

            @Override
            public void onAdLoaded(@NonNull LoadedAd adInfo) {
                AppLog2.logWarnTagged(TAG, MessageBuilder.buildMessageFrom(new StringBuilder().append(StringDecoder.decode("")), placementId, ""));
                // Successful loads go to the tail of the queue, so pollAd hands ads out oldest
                // first.
                NativeAdCache.this.cachedAds.add(adInfo);
            }
        });
    }

    /**
     * Returns null when ads are blocked or the queue is empty. With an empty queue and autoPreload
     * set, a load starts for a later call, but this call still returns null.
     */
    public LoadedAd pollAd(final String placementId, boolean autoPreload) {
        if (AdConfig.isAdBlocked()) {
            AppLog2.logErrorChunked(TAG, StringDecoder.decode(""));
            return null;
        }

        if (this.cachedAds.isEmpty()) {
            AppLog2.logErrorChunked(TAG, StringDecoder.decode(""));
            if (autoPreload) {
                preloadAd(placementId, 1);
            }
            return null;
        }

        // Takes the head of the queue, which is the oldest loaded ad.
        LoadedAd ad = this.cachedAds.getFirst();
        this.cachedAds.removeFirst();

        // A persisted counter is incremented once for each ad handed out.
        AppHelper.incrementSecureCounter(StringDecoder.decode(""));
        AppLog2.logWarnTagged(TAG, StringDecoder.decode(""));

        // Refill attempt after taking an ad: with a cap of 1 it only loads if this poll emptied
        // the queue.
        if (autoPreload) {
            preloadAd(placementId, 1);
        }
        return ad;
    }
}
