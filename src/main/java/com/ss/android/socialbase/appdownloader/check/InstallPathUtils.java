/*
 * Static pass-through helpers that return their first argument unchanged and ignore any key
 * argument.
 */
package com.ss.android.socialbase.appdownloader.check;

/**
 * Kin of app.widget.core.StringDecoder for the download library's settings: where its code keeps a
 * hidden value (an intent action, a package or service name, a query name). Each call hands its
 * first argument back as it is: no string is decoded or decrypted here.
 */
public final class InstallPathUtils {
    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private InstallPathUtils() {
    }

    public static String decrypt(String s, String key) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decode(String s, String key) {
        return s;
    }
}
