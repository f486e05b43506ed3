package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the Pangle mediation's manager of a shown ad.
 */
public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();
}
