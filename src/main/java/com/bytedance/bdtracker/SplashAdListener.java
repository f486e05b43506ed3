/*
 * Wraps PackageManager.getPackageInfo so that a missing package, or any other failure, gives null;
 * isAppInstalled turns that into a boolean, using flags 0.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Package-manager look-ups of other installed apps.
 */
public class SplashAdListener {
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }
}
