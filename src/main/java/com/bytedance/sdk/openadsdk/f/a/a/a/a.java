package com.bytedance.sdk.openadsdk.f.a.a.a;

import app.widget.core.ValueSetDefaults;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdDislike;

public class a implements Bridge {

    public ValueSet a;
    public final TTAdDislike.DislikeInteractionCallback b;


    public a(TTAdDislike.DislikeInteractionCallback callback) {
        this.b = callback;
        a = ValueSetDefaults.DEFAULT;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (b == null){
            return null;
        }

        switch (i) {
            case 244101:
                this.b.onShow();
                break;
            case 244102:
                int position = valueSet.intValue(0);
                String optionName = valueSet.objectValue(1, String.class);
                boolean enforce = valueSet.booleanValue(2);
                this.b.onSelected(position, optionName, enforce);
                break;
            case 244103:
               this.b.onCancel();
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
