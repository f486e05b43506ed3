/*
 * Tests feature switches held as bits in one int of the global download settings; a missing value
 * counts as 0, so every flag is then off.
 */
package com.ss.android.socialbase.downloader.sql;

import app.widget.core.StringDecoder;

import com.ss.android.socialbase.downloader.settings.DownloadSettings;

/**
 * Switches of the downloader's optional behaviours: one bit each in an int of the global download settings.
 */
public class FeatureFlags {

    public static boolean isEnabled(int flag) {
        // True when any bit of flag is set, so a multi-bit flag passes on a partial match and flag
        // 0 is always false; the settings are looked up on each call.
        return (DownloadSettings.getGlobalSettings().optInt(StringDecoder.decode(""), 0) & flag) != 0;
    }
}
