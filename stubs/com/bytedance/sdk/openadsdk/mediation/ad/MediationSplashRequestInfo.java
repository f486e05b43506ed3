package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Stand-in for the Pangle mediation's fallback splash source of a request.
 */
public class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
