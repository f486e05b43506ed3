/*
 * Turns Bridge events into TTAdNative.RewardVideoAdListener callbacks. Code 124101 forwards an
 * error, 124102 and 124103 wrap the Bridge in slot 0 in p for the load and cached callbacks, and
 * 124104 calls the argument-less cached overload. Other codes only reach afterCall, and call
 * returns null on every path.
 */
package com.bytedance.sdk.openadsdk.g.a.a.a;

import app.widget.core.ValueSetDefaults;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.c.a.a.p;

public class RewardVideoAdListenerBridge implements Bridge {

    public ValueSet values;
    public final TTAdNative.RewardVideoAdListener listener;

    public RewardVideoAdListenerBridge(TTAdNative.RewardVideoAdListener listener) {
        this.listener = listener;
        this.values = ValueSetDefaults.DEFAULT;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Without a listener, call returns at once and afterCall is skipped.
        if (listener == null){
            return null;
        }

        switch (i) {
            case 124101:
                int code = valueSet.intValue(0);
                String message = valueSet.objectValue(1, String.class);
                this.listener.onError(code, message);
                break;
            case 124102:
                // Slot 0 is wrapped as it is, with no null check.
                Bridge bridge = valueSet.objectValue(0, Bridge.class);
                p ad = new p(bridge);
                this.listener.onRewardVideoAdLoad(ad);
                break;
            case 124103:
                Bridge bridge2 = valueSet.objectValue(0, Bridge.class);
                // A second p is built, so onRewardVideoCached gets a different object from the one
                // passed to onRewardVideoAdLoad.
                p ad2 = new p(bridge2);
                this.listener.onRewardVideoCached(ad2);
                break;
            case 124104:
                // valueSet is not read for this code.
                this.listener.onRewardVideoCached();
                break;
        }

        afterCall(i, valueSet, cls);
        return null;
    }

    @Override
    public ValueSet values() {
        return values;
    }

    // 事件分发后的扩展钩子，默认不做处理
    public void afterCall(int i, ValueSet valueSet, Class cls) {

    }
}
