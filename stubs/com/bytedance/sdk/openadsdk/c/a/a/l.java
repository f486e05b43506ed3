package com.bytedance.sdk.openadsdk.c.a.a;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's TTFullScreenVideoAd over a bridge: the stand-in SDK hands out no
 * ad bridge, so there is no video to show.
 */
public class l implements TTFullScreenVideoAd {
    public final Bridge a;
    public FullScreenVideoAdInteractionListener b;

    public l(Bridge bridge) {
        this.a = bridge;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.b = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
    }
}
