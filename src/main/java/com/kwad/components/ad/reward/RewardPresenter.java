package com.kwad.components.ad.reward;

import com.kwad.components.core.playable.PlayableController;
import com.kwad.sdk.core.response.model.AdTemplate;

// The reward page's shared state its parts read: the ad shown and its playable part, when it has one.
public class RewardPresenter {
    public AdTemplate mAdTemplate;
    public PlayableController playableController;
}
