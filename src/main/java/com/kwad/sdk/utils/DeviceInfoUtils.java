/*
 * The nested DeviceInfo class is empty, with no fields or methods.
 */
package com.kwad.sdk.utils;

// Device facts an ad log may carry.
public final class DeviceInfoUtils {

    public static final class DeviceInfo {
    }
}
