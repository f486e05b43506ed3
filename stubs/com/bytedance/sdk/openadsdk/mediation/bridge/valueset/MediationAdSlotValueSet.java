package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Pangle mediation SDK's ad slot values: holds the extra values put into it; the slot's own
 * values (source id, size, count, video options) are the SDK's, so here they are unset.
 */
public class MediationAdSlotValueSet {
    private final Map<String, Object> extraObject = new HashMap<>();

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    public String getADNId() {
        return null;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public int getAdCount() {
        return 0;
    }

    public float getExpressWidth() {
        return 0;
    }

    public boolean isExpress() {
        return false;
    }

    public boolean isMuted() {
        return false;
    }

    public int getGdtMaxVideoDuration() {
        return 0;
    }

    public int getGdtMinVideoDuration() {
        return 0;
    }

    public Object getGdtVideoOption() {
        return null;
    }

    public Object getGdtNativeLogoParams() {
        return null;
    }
}
