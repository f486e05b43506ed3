/*
 * Removes the interaction listener from the supplier's reward ad and clears the supplier's
 * reference to it, so a later run finds null and does nothing. It also does nothing when no ad is
 * held.
 */
package app.widget.core;

import com.kwad.sdk.api.KsRewardVideoAd;

public class ClearRewardAdTask implements Runnable {
    public final AdProvider.AdValueSupplier holder;

    @Override
    public void run() {
        AdProvider.AdValueSupplier supplier = holder;
        KsRewardVideoAd rewardAd = supplier.rewardAd;
        if (rewardAd != null) {
            rewardAd.setRewardAdInteractionListener(null);
            supplier.rewardAd = null;
        }
    }

    public ClearRewardAdTask(AdProvider.AdValueSupplier supplier) {
        this.holder = supplier;
    }
}
