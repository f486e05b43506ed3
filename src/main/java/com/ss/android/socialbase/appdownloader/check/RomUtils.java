/*
 * Gathers device facts for the ad library's reports from three sources: the cached vendor name and
 * display string in AppDownloadUtils, Build fields read directly, and install-permission checks.
 * The lettered property getters are plain accessors with no caching of their own.
 */
package com.ss.android.socialbase.appdownloader.check;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.ss.android.socialbase.appdownloader.AppInstallHelper;

/** The device facts the ad library reports with a download: its system, build and install permissions. */
public class RomUtils {

    /**
     * Same value as AppDownloadUtils.getSystemName, so an assumed name passed to its init is
     * reported here too.
     */
    public static String getRomPropertyA() {
        return AppDownloadUtils.getSystemName();
    }

    public static String getRomPropertyB() {
        return Build.VERSION.RELEASE;
    }

    public static String getRomPropertyC() {
        return AppDownloadUtils.getSystemVersion();
    }

    public static String getRomPropertyD() {
        return Build.MODEL;
    }

    /** The app may install packages (unknown sources allowed for it). */
    public static boolean isInstallAllowed(Context context) {
        return AppInstallHelper.isUnknownSourceAllowed(context);
    }

    public static boolean isCompatibleRom() {
        return AppDownloadUtils.isCompatMode();
    }

    /** The system-wide unknown-sources setting is on. */
    @SuppressWarnings("deprecation")
    public static boolean isSecureSettingAllowed(Context context) {
        if (context == null) {
            return false;
        }
        // A missing setting reads as 0, so only an explicit 1 counts as allowed.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1;
    }

    /** The app runs under an application uid (not a system one). */
    public static boolean isUidAllowed() {
        // FIRST_APPLICATION_UID is 10000, and uids below it belong to the system and its services.
        return Process.myUid() >= Process.FIRST_APPLICATION_UID;
    }
}
