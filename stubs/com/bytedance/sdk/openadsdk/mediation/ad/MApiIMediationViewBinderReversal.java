package com.bytedance.sdk.openadsdk.mediation.ad;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Pangle mediation SDK's view-binder reader: the stand-in bridge carries no view ids,
 * so every id reads as 0 (no view) and there are no extras.
 */
public class MApiIMediationViewBinderReversal {
    private final Bridge bridge;

    public MApiIMediationViewBinderReversal(Bridge bridge) {
        this.bridge = bridge;
    }

    public int getLayoutId() { return 0; }
    public int getCallToActionId() { return 0; }
    public Map<String, Integer> getExtras() { return new HashMap<>(); }
    public int getDecriptionTextId() { return 0; }
    public int getGroupImage1Id() { return 0; }
    public int getGroupImage2Id() { return 0; }
    public int getGroupImage3Id() { return 0; }
    public int getIconImageId() { return 0; }
    public int getMainImageId() { return 0; }
    public int getMediaViewId() { return 0; }
    public int getLogoLayoutId() { return 0; }
    public int getShakeViewContainerId() { return 0; }
    public int getTitleId() { return 0; }
    public int getSourceId() { return 0; }
}
