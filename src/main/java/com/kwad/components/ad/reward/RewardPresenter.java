package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.PlayStateListener;
import com.kwad.components.ad.reward.playback.RewardPlayerController;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The reward page's shared state its parts read: the ad shown, its playable part (when it has one),
// its player, and the parts told when its play state changes.
public class RewardPresenter {
    public AdTemplate mAdTemplate;
    public PlayableController playableController;
    public RewardPlayerController playModule;
    public final List<PlayStateListener> playStateListeners = new CopyOnWriteArrayList<>();

    public void addPlayStateListener(PlayStateListener listener) {
        if (listener != null && !playStateListeners.contains(listener)) {
            playStateListeners.add(listener);
        }
    }

    public void removePlayStateListener(PlayStateListener listener) {
        playStateListeners.remove(listener);
    }

    // The page's media has played to its end: its parts are told.
    public void notifyPlayEnded() {
        for (PlayStateListener listener : playStateListeners) {
            listener.onPlayStateChanged();
        }
    }
}
