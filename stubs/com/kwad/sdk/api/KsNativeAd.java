package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's native ad: the stand-in loader never gives one, so nothing makes it.
 */
public interface KsNativeAd {
    int getECPM();

    int getInteractionType();

    int getVideoHeight();

    String getVideoUrl();

    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();

    void setVideoPlayListener(VideoPlayListener listener);

    interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }
}
