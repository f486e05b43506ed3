package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's load type.
 */
public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
