package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the Pangle (bykv) proto caller: the SDK's callback end that the app calls with an
 * event id. No ad SDK stands behind it here.
 */
public interface Caller {
    <T> T call(int id, ValueSet valueSet, Class<T> cls);
}
