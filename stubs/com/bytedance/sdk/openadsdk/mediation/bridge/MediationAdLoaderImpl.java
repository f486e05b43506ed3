package com.bytedance.sdk.openadsdk.mediation.bridge;

/**
 * Stand-in for the Pangle mediation SDK's ad loader: it loads nothing, so it takes part in no bidding.
 */
public class MediationAdLoaderImpl {
    public boolean isClientBidding() {
        return false;
    }

    public int getBiddingType() {
        return -1;
    }
}
