/*
 * Pairs a scene number fixed at construction with a boolean that can change at any time, through
 * the setter or directly because the field is public. getMediaPlayerType always answers TYPE_HARD,
 * 2.
 */
package com.kwad.sdk.core.video.player;

// The player that decodes in hardware, made for one play scene; its option switches the player's
// extra playback option on.
public class HardVideoPlayer extends VideoPlayerBase {
    public final int scene;
    public boolean playerOption;

    public HardVideoPlayer(int scene) {
        this.scene = scene;
    }

    public void setPlayerOption(boolean playerOption) {
        this.playerOption = playerOption;
    }

    @Override
    public int getMediaPlayerType() {
        return TYPE_HARD;
    }
}
