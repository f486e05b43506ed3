package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

/**
 * Stand-in for the Pangle mediation SDK's value helper: the answer of a call an adapter does not handle.
 */
public class MediationValueUtil {
    public static <T> T checkClassType(Class<T> cls) {
        return null;
    }
}
