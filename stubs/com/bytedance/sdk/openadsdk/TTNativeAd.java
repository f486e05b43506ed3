package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's native (self-rendered) ad: the stand-in loads none, so nothing makes one.
 */
public interface TTNativeAd {
}
