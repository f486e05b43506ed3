/*
 * An AdPlayer that only reports itself as a placeholder. Every control and listener call does
 * nothing and the play duration is always 0, so code can hold and call it before the real player
 * arrives without null checks.
 */
package com.kwad.components.ad.reward.playback;

import androidx.annotation.Nullable;

import com.kwad.components.ad.player.AdPlayer;
import com.kwad.components.core.video.VideoPlayListener;
import com.kwad.sdk.core.response.model.AdTemplate;

// The player a reward page holds until its real one is set: nothing plays, no time passes.
public final class DefaultRewardPlayer implements AdPlayer {
    public final AdTemplate adTemplate;

    public DefaultRewardPlayer(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    /**
     * Returning true lets callers tell this player apart from a real one.
     */
    @Override
    public boolean isPlaceholder() {
        return true;
    }

    @Override
    public void addPlayListener(@Nullable VideoPlayListener listener) {
    }

    @Override
    public void removePlayListener(@Nullable VideoPlayListener listener) {
    }

    @Override
    public void setAudioEnabled(boolean enabled, boolean reportError) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
    }

    @Override
    public void skipToEnd() {
    }

    @Override
    public long getPlayDuration() {
        return 0;
    }
}
