package com.bytedance.sdk.openadsdk.c.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's TTFeedAd over a bridge: the stand-in SDK hands out no ad bridge.
 */
public class k implements TTFeedAd {
    public final Bridge a;

    public k(Bridge bridge) {
        this.a = bridge;
    }
}
