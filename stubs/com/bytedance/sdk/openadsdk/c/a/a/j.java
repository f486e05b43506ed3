package com.bytedance.sdk.openadsdk.c.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's TTDrawFeedAd over a bridge: the stand-in SDK hands out no ad bridge.
 */
public class j implements TTDrawFeedAd {
    public final Bridge a;

    public j(Bridge bridge) {
        this.a = bridge;
    }
}
