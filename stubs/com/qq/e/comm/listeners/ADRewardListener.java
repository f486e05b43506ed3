package com.qq.e.comm.listeners;

import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's reward listener: the stand-in ads never reward.
 */
public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
