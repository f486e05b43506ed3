/*
 * Answers fixed questions about the running platform by comparing Build.VERSION.SDK_INT with API
 * levels 21, 26, 28 and 30. Each method stands alone and reads no other state, so the answer never
 * changes within a process.
 */
package com.bytedance.pangle.util;

import android.os.Build;

/**
 * What the running Android version allows the framework to do.
 */
public final class DeviceUtils {
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /** Android 9 reads APK Signature Scheme v2/v3 blocks; older versions read the v1 JAR signature. */
    public static boolean useNewSignatureLoader() {
        return Build.VERSION.SDK_INT >= 28;
    }

    /** Android 8 keeps compiled dex in an oat folder per instruction set. */
    public static boolean isDexOptPathEnabled() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** Android 11 needs the resource table stored and aligned inside the APK. */
    public static boolean isTargetDevice() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
