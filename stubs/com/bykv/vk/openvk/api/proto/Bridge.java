package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the Pangle (bykv) proto bridge: the ad SDK is not served by any registry; this is the
 * bare type the app passes around. No ad SDK stands behind it, so nothing is ever called through it.
 */
public interface Bridge extends Caller {
    <T> T call(int i, ValueSet valueSet, Class<T> cls);

    ValueSet values();
}
