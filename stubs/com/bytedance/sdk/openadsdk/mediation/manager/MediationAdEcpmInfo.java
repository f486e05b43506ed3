package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

/**
 * Stand-in for the Pangle mediation's record of a shown ad's source and price.
 */
public interface MediationAdEcpmInfo {
    String getSdkName();

    String getCustomSdkName();

    String getSlotId();

    String getEcpm();

    int getReqBiddingType();

    String getErrorMsg();

    String getRequestId();

    String getRitType();

    String getAbTestId();

    String getScenarioId();

    String getSegmentId();

    String getChannel();

    String getSubChannel();

    Map<String, String> getCustomData();
}
