package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's draw-feed ad: the stand-in loads none, so nothing makes one.
 */
public interface TTDrawFeedAd extends TTFeedAd {
}
