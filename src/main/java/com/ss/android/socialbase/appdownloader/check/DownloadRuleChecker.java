/*
 * Answers three questions for the app downloader's settings: whether a package is installed and at
 * what version, whether this device's SDK level lies within a rule's range, and whether a JSON
 * rule list names an entry. Lookups use the application context from AppContextHolder. A missing
 * context, empty input or failed lookup gives null or false, never an exception.
 */
package com.ss.android.socialbase.appdownloader.check;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.AppInfo;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;

/** Checks the rules of the app downloader's settings against this device and its installed apps. */
public class DownloadRuleChecker {

    /** The installed version of the package; null when it is not installed. */
    public static AppInfo getRule(String packageName) {
        Context context = AppContextHolder.getAppContext();
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // Flags 0 asks for no extra package data. A package that is not installed throws, and
            // the catch turns that into null.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return new AppInfo(packageName, info.versionCode, info.versionName);
        } catch (Throwable e) {
            return null;
        }
    }

    /** A strategy applies when the device's Android version is within the rule's lowest and highest (0: no bound). */
    public static boolean isRuleSatisfied(JSONObject rule) {
        if (rule == null) {
            return false;
        }
        int min = rule.optInt(StringDecoder.decode(""), 0);
        int max = rule.optInt(StringDecoder.decode(""), 0);
        // Example on an SDK 30 device: min 21 with max 0 passes, because max 0 means no upper
        // bound, while min 21 with max 28 fails.
        return Build.VERSION.SDK_INT >= min && (max <= 0 || Build.VERSION.SDK_INT <= max);
    }

    /** The app of the package is installed at least at the version the settings ask for. */
    public static boolean checkApp(JSONObject settings, Context context, String packageName) {
        AppInfo info = getRule(packageName);
        // A missing version key reads as 0, so any installed version passes. settings must be
        // non-null because optInt is called on it directly.
        return info != null && info.getVersionCode() >= settings.optInt(StringDecoder.decode(""), 0);
    }

    /** The rule list names the rule. */
    public static boolean isRuleEnabled(JSONArray rules, String name) {
        if (rules == null || TextUtils.isEmpty(name)) {
            return false;
        }
        for (int i = 0; i < rules.length(); i++) {
            // The match is exact and case-sensitive on the optString form of each item, and the
            // first match ends the scan.
            if (name.equals(rules.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
