package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.List;

/**
 * Stand-in for the Pangle mediation SDK's ad loader: it loads nothing, so it takes part in no bidding, has no
 * bridge to hand out, and takes the load outcome an adapter tells it without passing it on.
 */
public class MediationAdLoaderImpl {
    public boolean isClientBidding() {
        return false;
    }

    public int getBiddingType() {
        return -1;
    }

    public boolean isServerBidding() {
        return false;
    }

    public boolean isMultiBidding() {
        return false;
    }

    public String getAdm() {
        return null;
    }

    public String getAdnId() {
        return null;
    }

    public Bridge getGMBridge() {
        return null;
    }

    public void notifyAdSuccess(List ads) {
    }

    public void notifyAdSuccess(Object ad, Bridge gmAd) {
    }

    public void notifyAdFailed(int code, String message) {
    }
}
