/*
 * Builds a RewardMonitorInfo for one load callback, fills in the time elapsed and the ad's
 * identity, and passes it to CommercialLogger as an event. Reward and fullscreen ads share this
 * path and differ only in the business type.
 */
package com.kwad.components.ad.reward.monitor;

import android.os.SystemClock;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.util.AdInfoHelper;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

// Logs the reward video's load steps as commercial events.
public final class RewardMonitor {

    // A load callback: which one, for which ad, and how long after the load started (ms);
    // the callers give no extra.
    public static void reportCallback(boolean isRewardVideo, AdTemplate adTemplate, RewardLoadCallbackType type,
                                      long loadStartTime, String extra) {
        RewardMonitorInfo info = new RewardMonitorInfo();
        info.callbackType = type.name();
        // loadStartTime must come from SystemClock.elapsedRealtime() for this difference to be a
        // duration. For example, a load started at 10000 and reported at 12500 logs 2500 ms.
        info.totalDuration = SystemClock.elapsedRealtime() - loadStartTime;
        // A null template still logs the callback type and the duration; posId and creativeId then
        // stay at 0.
        if (adTemplate != null) {
            info.posId = adTemplate.posId;
            AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
            if (adInfo != null && adInfo.adBaseInfo != null) {
                info.creativeId = adInfo.adBaseInfo.creativeId;
            }
        }
        // isRewardVideo alone picks the business tag: true gives AD_REWARD and false gives
        // AD_FULLSCREEN.
        CommercialLogger.d(CommercialEventBuilder.create()
                .setBusinessType(isRewardVideo ? BusinessType.AD_REWARD : BusinessType.AD_FULLSCREEN)
                .setMsg(info));
    }
}
