/*
 * Forwards a reward event to the owning InterstitialBridge's parent bridge. It packs the reward
 * map under key 50010 into a mediation value set and calls action 60007; nothing is sent when
 * there is no parent bridge.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.comm.listeners.ADRewardListener;

import java.util.Map;

/**
 * 激励视频奖励回调
 */
public class RewardCallback implements ADRewardListener {
    public final InterstitialBridge owner;

    @Override
    public void onReward(Map<String, Object> map) {
        StringBuilderUtil.append("", new StringBuilder(), map);
        InterstitialBridge bridge = this.owner;
        if (bridge.parentBridge != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50010, map);
            bridge.parentBridge.call(60007, builder.build(), Void.class);
        }
    }

    public RewardCallback(InterstitialBridge interstitialBridge) {
        this.owner = interstitialBridge;
    }
}
