package com.bytedance.sdk.openadsdk.c.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's TTNativeExpressAd over a bridge: the stand-in SDK hands out no ad bridge.
 */
public class o implements TTNativeExpressAd {
    public final Bridge a;

    public o(Bridge bridge) {
        this.a = bridge;
    }
}
