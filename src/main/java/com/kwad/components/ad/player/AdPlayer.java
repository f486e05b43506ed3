/*
 * Contract an ad page uses to drive its media: listeners, resume, pause, release, skip to end,
 * sound and play time. The listener methods are annotated to accept null.
 */
package com.kwad.components.ad.player;

import androidx.annotation.Nullable;

import com.kwad.components.core.video.VideoPlayListener;

// What plays an ad page's media: its listeners, play state, sound and play time.
public interface AdPlayer {
    // True for the stand-in used until the page's real player is set.
    boolean isPlaceholder();

    void addPlayListener(@Nullable VideoPlayListener listener);

    void removePlayListener(@Nullable VideoPlayListener listener);

    void setAudioEnabled(boolean enabled, boolean reportError);

    void resume();

    void pause();

    void release();

    void skipToEnd();

    long getPlayDuration();
}
