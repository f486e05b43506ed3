package com.kwad.components.ad.reward.secondary;

import com.kwad.components.ad.player.AdPlayer;

// The player of a reward page's second (follow-up) ad.
public interface SecondaryRewardPlayer extends AdPlayer {
}
