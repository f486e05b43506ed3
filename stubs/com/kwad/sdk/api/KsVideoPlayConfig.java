package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's video play options: the app sets none.
 */
public class KsVideoPlayConfig {
    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
