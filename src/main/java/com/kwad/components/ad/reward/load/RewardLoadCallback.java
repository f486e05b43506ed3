/*
 * Passes loader results to the publisher's RewardVideoAdListener and brackets each call with
 * monitor events. The two notify methods report a before event, record a formatted stack frame on
 * the base template, and call the listener if one is set. They then report the matching success
 * event, always with the stored load start time. onError calls the listener first and then
 * reports, with no template.
 */
package com.kwad.components.ad.reward.load;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.monitor.RewardLoadCallbackType;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.guard.StackTraceFormatter;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class RewardLoadCallback {

    /**
     * The start time is passed to every reportCallback so that callback latency can be measured
     * from the start of the load.
     */
    public long loadStartTime;

    // 业务侧传入
    public KsLoadManager.RewardVideoAdListener rewardVideoListener;

    public RewardLoadCallback(long adLoadStartTime, KsLoadManager.RewardVideoAdListener rewardVideoAdListener) {
        loadStartTime = adLoadStartTime;
        rewardVideoListener = rewardVideoAdListener;
    }


    public final void notifyLoadSuccess(AdTemplate baseAdTemplate, @Nullable List<KsRewardVideoAd> rewardVideoAds) {

        RewardMonitor.reportCallback(true, baseAdTemplate, RewardLoadCallbackType.LOAD_SUCCESS_BEFORE, loadStartTime, null);

        // The frame at index 2 is formatted and saved on the template; this is skipped when there
        // are three or fewer frames or the template is null.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements != null && elements.length > 3 && baseAdTemplate != null) {
            baseAdTemplate.mDataLoadTraceElement = StackTraceFormatter.format(elements[2]);
        }

        if (rewardVideoListener != null) {
            // This is the load stage; the cache stage below calls onRewardVideoAdLoad instead.
            rewardVideoListener.onRewardVideoResult(rewardVideoAds);
        }

        RewardMonitor.reportCallback(true, baseAdTemplate, RewardLoadCallbackType.LOAD_SUCCESS, loadStartTime, null);
    }

    public final void notifyCacheSuccess(AdTemplate baseAdTemplate, @Nullable List<KsRewardVideoAd> rewardVideoAds) {
        RewardMonitor.reportCallback(true, baseAdTemplate, RewardLoadCallbackType.LOAD_CACHE_SUCCESS_BEFORE, loadStartTime, null);

        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements != null && elements.length > 3 && baseAdTemplate != null) {
            // Same as the load path, but stored in the template's cache trace field so both stages
            // keep separate frames.
            baseAdTemplate.mDataCacheTraceElement = StackTraceFormatter.format(elements[2]);
        }

        if (rewardVideoListener != null) {
            rewardVideoListener.onRewardVideoAdLoad(rewardVideoAds);
        }

        RewardMonitor.reportCallback(true, baseAdTemplate, RewardLoadCallbackType.LOAD_CACHE_SUCCESS, loadStartTime, null);
    }

    public final void onError(int code, String msg) {
        if (rewardVideoListener != null) {
            // The error is reported only after the listener returns, and only a LOAD_ERROR event
            // is sent, with no before event.
            rewardVideoListener.onError(code, msg);
        }
        RewardMonitor.reportCallback(true, null, RewardLoadCallbackType.LOAD_ERROR, loadStartTime, null);
    }
}
