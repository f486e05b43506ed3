package com.bytedance.sdk.openadsdk.c.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's TTNativeAd over a bridge: the stand-in SDK hands out no ad bridge.
 */
public class n implements TTNativeAd {
    public final Bridge a;

    public n(Bridge bridge) {
        this.a = bridge;
    }
}
