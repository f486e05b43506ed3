/*
 * Reports whether the holder's rewarded video ad can be shown. It returns the mediation ready
 * status only when an ad exists and reports itself enabled; a missing ad counts as not ready.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.concurrent.Callable;

public class RewardVideoReadyCallable implements Callable {
    public final AdProvider.AdValueSupplier holder;

    public RewardVideoReadyCallable(AdProvider.AdValueSupplier rewardVideoHolder) {
        this.holder = rewardVideoHolder;
    }

    @Override
    public Object call() {
        KsRewardVideoAd rewardAd = holder.rewardAd;
        if (rewardAd != null && rewardAd.isAdEnable()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
