/*
 * Extends AdPlayer with callback registration and with notices for when the video resumes and when
 * it ends.
 */
package com.kwad.components.ad.reward.playback;

import com.kwad.components.ad.player.AdPlayer;
import com.kwad.sdk.utils.CallbackHelper;

// The player of a reward page's video.
public interface VideoRewardPlayer extends AdPlayer {
    void addCallback(CallbackHelper.Callback callback);

    void removeCallback(CallbackHelper.Callback callback);

    void onPlayResumed();

    void onPlayEnded();
}
