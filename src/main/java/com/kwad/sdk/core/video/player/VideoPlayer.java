package com.kwad.sdk.core.video.player;

// A video player PlayerFactory hands out.
public interface VideoPlayer {
}
