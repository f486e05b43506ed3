package com.bytedance.sdk.openadsdk.c.a.a;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's TTRewardVideoAd over a bridge: the stand-in SDK hands out no ad
 * bridge, so there is no video to show.
 */
public class p implements TTRewardVideoAd {
    public final Bridge a;
    public RewardAdInteractionListener b;

    public p(Bridge bridge) {
        this.a = bridge;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.b = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
    }
}
