package com.bytedance.sdk.openadsdk.mediation.bridge.native_ad;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

import java.util.Map;

/**
 * Stand-in for the Pangle mediation SDK's native ad base of its adapters: the notices an adapter's ad gives
 * (values, render outcome, show, click, dislike) go to no SDK here.
 */
public abstract class MediationNativeAd implements Bridge {
    public final MediationAdLoaderImpl loader;
    public final Bridge bridge;

    public MediationNativeAd(MediationAdLoaderImpl loader, Bridge bridge) {
        this.loader = loader;
        this.bridge = bridge;
    }

    public boolean isClientBidding() {
        return loader != null && loader.isClientBidding();
    }

    public void notifyNativeValue(ValueSet values) {
    }

    public void notifyRenderSuccess(float width, float height) {
    }

    public void notifyRenderFail(View view, int code, String message) {
    }

    public void notifyOnShowAd() {
    }

    public void notifyOnClickAd() {
    }

    public void notifyDislikeClick(String reason, Map extra) {
    }

    public void notifyDislikeSelect(int index, String reason) {
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
