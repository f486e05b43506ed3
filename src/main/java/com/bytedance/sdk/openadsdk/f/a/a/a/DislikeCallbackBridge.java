/*
 * Adapts a TTAdDislike.DislikeInteractionCallback to the Bridge interface. call receives an
 * integer event code with a ValueSet of arguments, unpacks them, forwards them to onShow,
 * onSelected or onCancel, and then runs the afterCall hook. values() returns the
 * ValueSetDefaults.DEFAULT set assigned in the constructor.
 */
package com.bytedance.sdk.openadsdk.f.a.a.a;

import app.widget.core.ValueSetDefaults;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallbackBridge implements Bridge {

    public ValueSet values;
    public final TTAdDislike.DislikeInteractionCallback callback;


    public DislikeCallbackBridge(TTAdDislike.DislikeInteractionCallback callback) {
        this.callback = callback;
        values = ValueSetDefaults.DEFAULT;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // A null callback turns every call into a no-op that also skips afterCall, and call
        // returns null on every path.
        if (callback == null){
            return null;
        }

        switch (i) {
            case 244101:
                this.callback.onShow();
                break;
            case 244102:
                // Argument slots for a selection: 0 is the position, 1 the option name and 2 the
                // enforce flag. An unknown code skips the switch and only reaches afterCall.
                int position = valueSet.intValue(0);
                String optionName = valueSet.objectValue(1, String.class);
                boolean enforce = valueSet.booleanValue(2);
                this.callback.onSelected(position, optionName, enforce);
                break;
            case 244103:
               this.callback.onCancel();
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
