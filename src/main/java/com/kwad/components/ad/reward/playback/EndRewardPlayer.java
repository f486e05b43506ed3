/*
 * Adds a notice for the end of play to the base AdPlayer controls of the end card.
 */
package com.kwad.components.ad.reward.playback;

import com.kwad.components.ad.player.AdPlayer;

// The player of a reward page's end card.
public interface EndRewardPlayer extends AdPlayer {
    void onPlayEnded();
}
