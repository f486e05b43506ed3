package com.bytedance.sdk.openadsdk.g.a.a.a;

import app.widget.core.ValueSetDefaults;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.c.a.a.l;

public class c implements Bridge {

    public ValueSet a;
    public final TTAdNative.FullScreenVideoAdListener b;

    public c(TTAdNative.FullScreenVideoAdListener listener) {
        this.b = listener;
        this.a = ValueSetDefaults.DEFAULT;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (b == null){
            return null;
        }

        switch (i) {
            case 132101:
                int code = valueSet.intValue(0);
                String message = valueSet.objectValue(1, String.class);
                this.b.onError(code, message);
                break;
            case 132102:
                Bridge bridge = valueSet.objectValue(0, Bridge.class);
                l ad = new l(bridge);
                this.b.onFullScreenVideoAdLoad(ad);
                break;
            case 132103:
                Bridge bridge2 = valueSet.objectValue(0, Bridge.class);
                l ad2 = new l(bridge2);
                this.b.onFullScreenVideoCached(ad2);
                break;
            case 132104:
                this.b.onFullScreenVideoCached();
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
