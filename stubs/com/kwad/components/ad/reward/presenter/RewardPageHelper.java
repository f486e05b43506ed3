// Stand-in for Kuaishou's ad SDK (com.kwad.components.ad.reward.presenter): the reward page's own
// in-page web view is not rebuilt here; openInRewardPage opens no page.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenter;

public final class RewardPageHelper {
    public static void openInRewardPage(RewardPresenter rewardPresenter) {
    }
}
