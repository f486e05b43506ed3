/*
 * Static checks on Build fields: whether the device looks like an emulator or a virtual machine
 * image, which API-level range it falls in, and a one-line device summary.
 */
package app.widget.core;

import android.os.Build;

/**
 * Facts about the device and its Android version.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static boolean isEmulator() {
        // Any one marker is enough, and matches are case-sensitive, so a model containing Emulator
        // matches but one containing only emulator does not.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }

    /** A virtual machine image (Genymotion / VirtualBox) rather than the SDK emulator. */
    public static boolean isVirtualDevice() {
        return Build.MANUFACTURER.contains("Genymotion") || Build.HARDWARE.contains("vbox86");
    }

    /** Before Android 8.0, where launchers take no pinned shortcuts. */
    public static boolean isLegacyRom() {
        // The exact complement of isSupported, so for any API level exactly one of the two is
        // true.
        return Build.VERSION.SDK_INT < 26;
    }

    /** Pinned shortcuts are supported (Android 8.0 and later). */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** Android 7.1, whose toasts can fail with a bad window token. */
    public static boolean hasToastIssue() {
        // Exactly API 25; 24 and 26 both give false.
        return Build.VERSION.SDK_INT == 25;
    }

    /** Android 12 (S) and later. */
    public static boolean hasToastIssueOnS() {
        return Build.VERSION.SDK_INT >= 31;
    }

    /** Android 11 and later, where custom toast views are blocked. */
    public static boolean blocksCustomToast() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static String getDeviceInfo() {
        // For example, maker M, model X1, release 13 at API 33 gives "M X1, Android 13 (API 33)".
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
