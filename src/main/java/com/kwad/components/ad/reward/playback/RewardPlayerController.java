/*
 * Routes playback control for a reward ad to whichever player is current, starting with a
 * DefaultRewardPlayer built from the presenter's ad template and later replaced through setPlayer.
 * Listeners added while the current player reports itself a placeholder wait in pendingListeners,
 * and setPlayer attaches them and then clears the list. Callbacks, resume and end events also
 * reach the type-specific presenters kept alongside the player. The last audio choice is stored so
 * that resume can apply it again to the secondary player.
 */
package com.kwad.components.ad.reward.playback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.player.AdPlayer;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.secondary.SecondaryRewardPlayer;
import com.kwad.components.core.video.VideoPlayListener;
import com.kwad.sdk.utils.CallbackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardPlayerController {
    public RewardPresenter rewardContext;
    /**
     * Last type passed to setPlayer: 1 is video, 2 is secondary, 3 is end, and any other value
     * only replaces the generic player.
     */
    public int playerType = 0;
    @Nullable
    public VideoRewardPlayer videoPresenter;
    @Nullable
    public EndRewardPlayer endPresenter;
    @Nullable
    public SecondaryRewardPlayer secondaryPresenter;
    @NonNull
    public AdPlayer player;
    public int audioMode = 0;
    /**
     * A copy-on-write list, so the loop in setPlayer walks a snapshot even if listeners are added
     * or removed while it runs.
     */
    public List<VideoPlayListener> pendingListeners = new CopyOnWriteArrayList<>();

    public RewardPlayerController(RewardPresenter rewardPresenter) {
        rewardContext = rewardPresenter;
        player = new DefaultRewardPlayer(rewardContext.mAdTemplate);
    }

    public final void setPlayer(final int type,
                                final AdPlayer player) {
        playerType = type;
        // The cast must match the type or a ClassCastException is thrown. Presenters stored by
        // earlier calls are not cleared, so several can be non-null at once.
        if (type == 1) {
            videoPresenter = (VideoRewardPlayer) player;
        } else if (type == 2) {
            secondaryPresenter = (SecondaryRewardPlayer) player;
        } else if (type == 3) {
            endPresenter = (EndRewardPlayer) player;
        }
        this.player = player;
        // Attach the listeners that were queued while no real player was set.
        for (VideoPlayListener pendingListener
                : pendingListeners) {
            this.player.addPlayListener(pendingListener);
        }
        pendingListeners.clear();
    }

    public final void release() {
        getPlayer().release();
    }

    public final void addPlayerListener(@Nullable VideoPlayListener listener) {
        // Before a real player is set, the listener is queued. A null listener is queued too and
        // later handed to addPlayListener.
        if (getPlayer().isPlaceholder()) {
            pendingListeners.add(listener);
        } else {
            getPlayer().addPlayListener(listener);
        }
    }

    public final void removePlayerListener(@Nullable VideoPlayListener listener) {
        // Removes the listener from both the player and the queue, so a listener queued earlier is
        // not attached by a later setPlayer.
        getPlayer().removePlayListener(listener);
        if (listener != null) {
            pendingListeners.remove(listener);
        }
    }

    public final void addCallback(final CallbackHelper.Callback callback) {
        if (videoPresenter != null) {
            videoPresenter.addCallback(callback);
        }
    }

    public final void removeCallback(final CallbackHelper.Callback callback) {
        if (videoPresenter != null) {
            videoPresenter.removeCallback(callback);
        }
    }

    public final void onPlayResumed() {
        if (videoPresenter != null) {
            videoPresenter.onPlayResumed();
        }
    }

    public final void onPlayEnded() {
        // The video presenter takes precedence over the end presenter, and the reward context is
        // notified even when neither is set.
        if (videoPresenter != null) {
            videoPresenter.onPlayEnded();
        } else if (endPresenter != null) {
            endPresenter.onPlayEnded();
        }
        rewardContext.notifyPlayEnded();
    }

    public final void setAudioEnabled(final boolean enabled,
                                      final boolean reportError) {
        // For example, enabled=false stores 1, which resume later turns back into
        // setAudioEnabled(false, false) on the secondary player.
        audioMode = enabled ? 2 : 1;
        getPlayer().setAudioEnabled(enabled, reportError);
    }

    public final void resume() {
        getPlayer().resume();
        // Re-apply the last audio choice: 0 = never set, 1 = off, 2 = on.
        if (secondaryPresenter != null && audioMode > 0) {
            secondaryPresenter.setAudioEnabled(audioMode == 2, false);
        }
    }

    public final void pause() {
        getPlayer().pause();
    }

    private AdPlayer getPlayer() {
        return player;
    }

    public final long getPlayDuration() {
        return getPlayer().getPlayDuration();
    }

    public final void skipToEnd() {
        getPlayer().skipToEnd();
    }

    public final boolean hasSecondaryPresenter() {
        return secondaryPresenter != null;
    }

    @Nullable
    public final SecondaryRewardPlayer getSecondaryPresenter() {
        return secondaryPresenter;
    }

    @Nullable
    public final EndRewardPlayer getEndPresenter() {
        return endPresenter;
    }
}
