/*
 * getFileMd5 streams a file through MessageDigest and returns lowercase hex. getInstalledApkMd5
 * finds the installed app's sourceDir through PackageManager and hashes that file. compareMd5
 * compares two such strings. Every failure becomes null, and compareMd5 treats null or empty input
 * as unknown (2).
 */
package com.ss.android.downloadlib.jump;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.DownloadContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** MD5 of a downloaded apk and of the installed app's apk, to tell whether the download was installed. */
public class ApkMd5Utils {

    /** 0: the same, 1: different, 2: one of them is unknown. */
    public static int compareMd5(String first, String second) {
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            return 2;
        }
        // The comparison ignores case, so uppercase hex from another source still matches the
        // lowercase output of getFileMd5.
        return first.equalsIgnoreCase(second) ? 0 : 1;
    }

    /** The MD5 (hex) of the file at path; null when it cannot be read. */
    public static String getFileMd5(String path) {
        // A directory or a missing file returns null before any stream is opened.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 8 KB chunks, so a large apk is never loaded into memory whole.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Two hex digits per byte. The mask stops sign extension, so byte -1 becomes "ff"
                // and not "ffffffff". A 16-byte digest gives 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    /** The MD5 of the installed app's apk; null when the app is not installed. */
    public static String getInstalledApkMd5(String packageName) {
        if (DownloadContext.getContext() == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // For a package that is not installed, getApplicationInfo throws
            // NameNotFoundException, which the catch turns into null.
            ApplicationInfo info = DownloadContext.getContext().getPackageManager().getApplicationInfo(packageName, 0);
            return getFileMd5(info.sourceDir);
        } catch (Throwable e) {
            return null;
        }
    }
}
