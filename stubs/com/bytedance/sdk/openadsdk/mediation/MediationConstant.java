package com.bytedance.sdk.openadsdk.mediation;

/**
 * Stand-in for the Pangle mediation SDK's constants: the bidding loss reasons the app maps.
 */
public class MediationConstant {
    public enum BiddingLossReason {
        LOW_PRICE, TIME_OUT, NO_AD, OTHER
    }

    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY, ADN_NO_READY_API
    }
}
