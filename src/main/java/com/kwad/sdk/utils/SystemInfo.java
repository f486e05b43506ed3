/*
 * Reads device identity from Build, and locale and screen data from Resources. getDeviceBrand and
 * getBrand return the same Build.BRAND value. getDisplayType reads the system Resources rather
 * than an app context, so it reports the device configuration. isPortrait is true only for
 * ORIENTATION_PORTRAIT. Screen sizes come from the given context's display metrics in pixels.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

// The device's make, system and screen.
public final class SystemInfo {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceType() {
        return Build.DEVICE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    // The screen's orientation (Configuration.ORIENTATION_*).
    public static int getDisplayType() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        return configuration.orientation;
    }

    public static boolean isPortrait() {
        return getDisplayType() == Configuration.ORIENTATION_PORTRAIT;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLocale() {
        // Locale.toString joins language and country with an underscore, for example en_US, while
        // getLanguage gives only en.
        return Locale.getDefault().toString();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
