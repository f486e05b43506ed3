/*
 * Forwards the reward video's play-again callback to a Bridge. The Bundle is stored at key 0 of
 * the values of a ParamBundle made by ParamBundle.of(1), then sent as call 123101 with Void as the
 * result type. A null bridge is replaced by ParamBundle.DEFAULT_BRIDGE, so onConditionReturn never
 * calls on null.
 */
package com.bytedance.sdk.openadsdk.d.a.a.a.a;

import app.widget.core.ParamBundle;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class PlayAgainCallback implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {
    public final Bridge bridge;

    public PlayAgainCallback(Bridge bridge) {
        this.bridge = bridge == null ? ParamBundle.DEFAULT_BRIDGE : bridge;
    }

    @Override
    public void onConditionReturn(Bundle param) {
        final ParamBundle pb = ParamBundle.of(1);
        pb.values.put(0, param);
        bridge.call(123101, pb.build(), Void.class);
    }
}
