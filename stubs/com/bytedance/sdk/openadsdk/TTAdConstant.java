package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's constants the app names.
 */
public interface TTAdConstant {
    int HORIZONTAL = 2;
    int VERTICAL = 1;
}
