package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the Pangle (bykv) proto result: the answer of a {@link Bridge} call.
 */
public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
