package com.qq.e.comm.managers.status;

/**
 * Stand-in for the GDT ad SDK's status: no GDT SDK is here, so it has no version (empty).
 */
public class SDKStatus {
    public static String getSDKVersion() {
        return "";
    }
}
