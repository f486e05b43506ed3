/*
 * Lazily created singleton holding one PlayableErrorListener per PlayableSource. Setting a null
 * listener removes the entry, and a null source is ignored.
 */
package com.kwad.components.ad.reward;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.listener.PlayableErrorListener;
import com.kwad.components.core.playable.PlayableSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The reward pages' shared registry: who shows a playable page's load error, per source.
public final class RewardManager {
    /**
     * Volatile, so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile RewardManager instance;

    /**
     * A ConcurrentHashMap, which lets listeners be set and read from different threads. It rejects
     * null keys and values, which the null checks in setPlayableErrorListener keep out.
     */
    public final Map<PlayableSource, PlayableErrorListener> playableErrorListeners = new ConcurrentHashMap<>();

    public static RewardManager getInstance() {
        if (instance == null) {
            synchronized (RewardManager.class) {
                if (instance == null) {
                    instance = new RewardManager();
                }
            }
        }
        return instance;
    }

    public final void setPlayableErrorListener(PlayableSource source, @Nullable PlayableErrorListener listener) {
        if (source == null) {
            return;
        }
        if (listener == null) {
            playableErrorListeners.remove(source);
        } else {
            playableErrorListeners.put(source, listener);
        }
    }
}
