/*
 * Receives the ad video's playback progress as total duration and played duration.
 */
package com.kwad.components.core.video;

// Told how far an ad's video has played.
public interface VideoPlayListener {
    void onMediaPlayProgress(long totalDuration, long playedDuration);
}
