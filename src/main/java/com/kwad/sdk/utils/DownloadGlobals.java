/*
 * Reads the versionName of the app's own package, and any failure gives an empty string. A null
 * versionName is returned as it is.
 */
package com.kwad.sdk.utils;

import android.content.Context;

// The host app's package facts.
public final class DownloadGlobals {

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable t) {
            return "";
        }
    }
}
