/*
 * Wraps PackageManager.getPackageArchiveInfo for a downloaded apk. A null context, a missing file
 * or any parsing error becomes a null result.
 */
package com.ss.android.socialbase.appdownloader.check.parser;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

/**
 * Reads the package info of a downloaded apk file.
 */
public class ApkPackageParser {

    /** The package info of the apk {@code file}, or null when it cannot be read. */
    public static PackageInfo parsePackageInfo(Context context, File file, int flags) {
        if (context == null || file == null || !file.exists()) {
            return null;
        }
        try {
            // The flags pass straight through, for example 0 for the basic fields only.
            return context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), flags);
        } catch (Throwable t) {
            return null;
        }
    }
}
