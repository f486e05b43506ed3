package com.bytedance.sdk.openadsdk.g.a.a.a;

import app.widget.core.ValueSetDefaults;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.c.a.a.n;

import java.util.ArrayList;
import java.util.List;

public class d implements Bridge {

    public ValueSet a;
    public final TTAdNative.NativeAdListener b;

    public d(TTAdNative.NativeAdListener listener) {
        this.b = listener;
        this.a = ValueSetDefaults.DEFAULT;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (b == null){
            return null;
        }

        switch (i) {
            case 143101:
                int code = valueSet.intValue(0);
                String message = valueSet.objectValue(1, String.class);
                this.b.onError(code, message);
                break;
            case 143102:
                List<Bridge> bridges = valueSet.objectValue(0, List.class);
                if (bridges == null) {
                    bridges = new ArrayList<>(0);
                }

                List<TTNativeAd> ads = new ArrayList<>();
                for (Bridge bridge : bridges) {
                    ads.add(new n(bridge));
                }

                this.b.onNativeAdLoad(ads);
                break;
        }

        a(i, valueSet, cls);
        return null;
    }

    @Override
    public ValueSet values() {
        return a;
    }

    // 事件分发后的扩展钩子，默认不做处理
    public void a(int i, ValueSet valueSet, Class cls) {

    }
}
