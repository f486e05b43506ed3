/*
 * Adds no state; getMediaPlayerType always answers TYPE_SOFT, 1.
 */
package com.kwad.sdk.core.video.player;

// The player that decodes in software.
public class SoftVideoPlayer extends VideoPlayerBase {
    @Override
    public int getMediaPlayerType() {
        return TYPE_SOFT;
    }
}
