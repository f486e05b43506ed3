/*
 * Both methods read DeviceInfoManager.delegate: a set delegate counts as enabled, and without one
 * getCustomOaid returns null.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.devinfo.DeviceInfoManager;

// The OAID the host app gives in the SDK's place, through the device info delegate it sets.
public final class DeviceUtils {

    public static boolean isCustomOaidEnabled() {
        return DeviceInfoManager.delegate != null;
    }

    public static String getCustomOaid() {
        return DeviceInfoManager.delegate != null ? DeviceInfoManager.delegate.getOaid() : null;
    }
}
