/*
 * Asks PackageManager for the package's info; a null context or an empty name answers false
 * without asking.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

// Facts about other apps on the device.
public final class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
