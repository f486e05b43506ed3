package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's video play options: the app sets none.
 */
public class KsVideoPlayConfig {
    // Video sound is on unless the options turn it off.
    public boolean videoSoundEnable = true;

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
