/*
 * Caches the device maker and display build string in two static fields, then answers each vendor
 * question by comparing a decoded name with the cached maker, ignoring case. Both getters run
 * detection the first time they are needed, so any vendor check can be the first call. An earlier
 * init with a non-empty name replaces Build.MANUFACTURER for every later check. The two
 * package-name getters return decoded strings and compare nothing.
 */
package com.ss.android.socialbase.appdownloader.check;

import android.os.Build;
import android.text.TextUtils;

import app.widget.core.StringDecoder;

/**
 * Which phone vendor's system the app runs on, and what the download library may do there (its
 * market app, jump and install ways). The vendor names it matches are hidden strings, so on this
 * build no vendor matches and every vendor-only way stays off.
 */
public class AppDownloadUtils {

    /**
     * Null until init runs. After that it holds the assumed name or Build.MANUFACTURER, and every
     * isX check below compares against it.
     */
    private static String systemName;
    private static String systemVersion;

    /** Reads the vendor once; the argument names a vendor to assume, empty to detect it. */
    public static synchronized void init(String assumedName) {
        // An empty or null argument means detect. For example, init("") stores Build.MANUFACTURER,
        // while init(name) stores name as given, so later checks match that name instead of the
        // real device.
        systemName = TextUtils.isEmpty(assumedName) ? Build.MANUFACTURER : assumedName;
        systemVersion = Build.DISPLAY;
    }

    public static String getSystemName() {
        // Lazy detection means callers never need to call init themselves before a vendor check.
        if (systemName == null) {
            init("");
        }
        return systemName;
    }

    public static String getSystemVersion() {
        if (systemVersion == null) {
            init("");
        }
        return systemVersion;
    }

    private static boolean isVendor(String name) {
        // An empty candidate never matches. Otherwise case is ignored, so a stored "ABC" matches a
        // candidate "abc".
        return !TextUtils.isEmpty(name) && name.equalsIgnoreCase(getSystemName());
    }

    public static boolean isOppo() {
        // Every vendor predicate below has this shape: true only when its decoded name equals the
        // stored system name.
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean isPrimaryRom() {
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean isDerivedRom() {
        return isVendor(StringDecoder.decode(""));
    }

    /** The vendor's app market opens the app page itself (no launch of the market needed). */
    public static boolean isDirectLaunchRom() {
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean isSchemeRewriteRom() {
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean isReportJumpRom() {
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean isServiceJumpRom() {
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean isSilentInstallRom() {
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean isSilentInstallRomLegacy() {
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean isCompatMode() {
        return isVendor(StringDecoder.decode(""));
    }

    /** The vendor's market takes market links (the library builds those instead of plain ones). */
    public static boolean isCheckEnabled() {
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean isAppGranted() {
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean isAvailable() {
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean isExtraInfoEnabled() {
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean isAnySchemeAllowed() {
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean canUseDefaultIntents() {
        return isVendor(StringDecoder.decode(""));
    }

    public static boolean canUseVendorIntents() {
        return isVendor(StringDecoder.decode(""));
    }

    /** The package of the vendor's app market (a hidden name). */
    public static String getJumpPackageName() {
        return StringDecoder.decode("");
    }

    /** The package of the vendor's system component the library reports on (a hidden name). */
    public static String getPackageName() {
        return StringDecoder.decode("");
    }
}
