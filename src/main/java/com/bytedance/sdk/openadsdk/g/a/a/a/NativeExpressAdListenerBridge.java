/*
 * Turns Bridge events into TTAdNative.NativeExpressAdListener callbacks. Code 153101 forwards an
 * error code and message. Code 153102 wraps each Bridge of the list in slot 0 in o and passes the
 * TTNativeExpressAd list to onNativeExpressAdLoad. Other codes only reach afterCall, and call
 * returns null on every path.
 */
package com.bytedance.sdk.openadsdk.g.a.a.a;

import app.widget.core.ValueSetDefaults;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.c.a.a.o;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdListenerBridge implements Bridge {

    public ValueSet values;
    public final TTAdNative.NativeExpressAdListener listener;

    public NativeExpressAdListenerBridge(TTAdNative.NativeExpressAdListener listener) {
        this.listener = listener;
        this.values = ValueSetDefaults.DEFAULT;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // A null listener ends call at once, skipping afterCall.
        if (listener == null){
            return null;
        }

        switch (i) {
            case 153101:
                int code = valueSet.intValue(0);
                String message = valueSet.objectValue(1, String.class);
                this.listener.onError(code, message);
                break;
            case 153102:
                List<Bridge> bridges = valueSet.objectValue(0, List.class);
                // A missing list is treated as empty, so onNativeExpressAdLoad still fires with
                // zero ads.
                if (bridges == null) {
                    bridges = new ArrayList<>(0);
                }

                List<TTNativeExpressAd> ads = new ArrayList<>();
                // Each element is cast to Bridge and wrapped in a new o, keeping the source order.
                for (Bridge bridge : bridges) {
                    ads.add(new o(bridge));
                }

                this.listener.onNativeExpressAdLoad(ads);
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
