package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

/**
 * Stand-in for the Kuaishou ad SDK's video play options: whether the video plays with sound.
 */
public class KSAdVideoPlayConfigImpl extends KsVideoPlayConfig {
    public boolean videoSoundEnable;

    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }
}
