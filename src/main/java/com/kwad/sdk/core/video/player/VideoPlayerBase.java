/*
 * Defines the two type codes, 1 and 2, and leaves the choice between them to each subclass.
 */
package com.kwad.sdk.core.video.player;

// The players PlayerFactory makes: each tells which kind of decoder it plays with.
public abstract class VideoPlayerBase implements VideoPlayer {
    public static final int TYPE_SOFT = 1;
    public static final int TYPE_HARD = 2;

    public abstract int getMediaPlayerType();
}
