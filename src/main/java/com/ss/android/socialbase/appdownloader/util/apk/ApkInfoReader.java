/*
 * Uses the package info the caller already parsed. It parses the archive only when that info is
 * null and both a context and a path are given. A parse failure is printed and gives a null name.
 */
package com.ss.android.socialbase.appdownloader.util.apk;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Reads the package name of a downloaded APK: from the package info already parsed, else from
 * the archive at the path.
 */
public class ApkInfoReader {

    public static String readName(Context context, PackageInfo packageInfo, String apkPath) {
        PackageInfo info = packageInfo;
        if (info == null && context != null && apkPath != null) {
            try {
                info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return info == null ? null : info.packageName;
    }
}
