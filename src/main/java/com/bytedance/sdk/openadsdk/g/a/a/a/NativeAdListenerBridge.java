/*
 * Turns Bridge events into TTAdNative.NativeAdListener callbacks. Code 143101 forwards an error
 * code and message. Code 143102 wraps each Bridge of the list in slot 0 in n and passes the
 * TTNativeAd list to onNativeAdLoad. Other codes only reach afterCall, and call returns null on
 * every path.
 */
package com.bytedance.sdk.openadsdk.g.a.a.a;

import app.widget.core.ValueSetDefaults;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.c.a.a.n;

import java.util.ArrayList;
import java.util.List;

public class NativeAdListenerBridge implements Bridge {

    public ValueSet values;
    public final TTAdNative.NativeAdListener listener;

    public NativeAdListenerBridge(TTAdNative.NativeAdListener listener) {
        this.listener = listener;
        this.values = ValueSetDefaults.DEFAULT;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // With no listener, call returns at once and skips afterCall.
        if (listener == null){
            return null;
        }

        switch (i) {
            case 143101:
                int code = valueSet.intValue(0);
                String message = valueSet.objectValue(1, String.class);
                this.listener.onError(code, message);
                break;
            case 143102:
                List<Bridge> bridges = valueSet.objectValue(0, List.class);
                // A missing list counts as empty, so onNativeAdLoad still fires with zero ads.
                if (bridges == null) {
                    bridges = new ArrayList<>(0);
                }

                List<TTNativeAd> ads = new ArrayList<>();
                // Every element is cast to Bridge and wrapped in its own n, keeping the source
                // order.
                for (Bridge bridge : bridges) {
                    ads.add(new n(bridge));
                }

                this.listener.onNativeAdLoad(ads);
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
