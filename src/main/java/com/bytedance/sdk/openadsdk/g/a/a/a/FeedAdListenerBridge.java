/*
 * Turns Bridge events into TTAdNative.FeedAdListener callbacks. Code 164101 forwards an error code
 * and message. Code 164102 wraps every Bridge of the received list in k and passes the TTFeedAd
 * list to onFeedAdLoad. Other codes only reach afterCall, and call returns null on every path.
 */
package com.bytedance.sdk.openadsdk.g.a.a.a;

import app.widget.core.ValueSetDefaults;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.c.a.a.k;

import java.util.ArrayList;
import java.util.List;

public class FeedAdListenerBridge implements Bridge {

    public ValueSet values;
    public final TTAdNative.FeedAdListener listener;//所有的listener都是来源于外部传进来的这个listener，

    public FeedAdListenerBridge(TTAdNative.FeedAdListener listener) {
        this.listener = listener;
        this.values = ValueSetDefaults.DEFAULT;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {//当前bridge中，整体call的方法，参数是int：所有listener里面的方法，他只关心listener里的fail和success
        // A null listener makes call return at once, before afterCall.
        if (listener == null){
            return null;
        }

        switch (i) {//执行两种逻辑，一种是fail，一种是success。
            case 164101:
                int code = valueSet.intValue(0);
                String message = valueSet.objectValue(1, String.class);//error的回调，获得code和message，
                listener.onError(code, message);
                break;
            case 164102:
                List<Bridge> bridges = valueSet.objectValue(0, List.class);//所有的广告都放在bridges里面，
                // 然后把bridges遍历出来就是所有的广告，
                if (bridges == null) {//判空再创建一个
                    bridges = new ArrayList<>(0);
                }
                  //通过广告是一个Bridge的集合来创建对象的
                List<TTFeedAd> ads = new ArrayList<>();
                // Each element must be a Bridge, because the loop casts it. One k wrapper is made
                // per element in source order, so an empty or missing list still ends in
                // onFeedAdLoad with zero ads.
                for (Bridge bridge : bridges) {
                    ads.add(new k(bridge));//每次拿出bridge去做delegate，处理的时候，会去实现接口
                }
                listener.onFeedAdLoad(ads);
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
