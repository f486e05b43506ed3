package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the Pangle (bykv) proto value set: keyed arguments passed through a {@link Bridge}.
 */
public interface ValueSet {
    int intValue(int key);

    boolean booleanValue(int key);

    <T> T objectValue(int key, Class<T> cls);
}
