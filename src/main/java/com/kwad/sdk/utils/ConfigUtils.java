/*
 * The generic getters and setters open a private SharedPreferences file by name through
 * ServiceProvider's context. When no context is set, they do nothing or return the default. Writes
 * use apply, so they land in memory at once and reach disk later.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.kwad.sdk.service.ServiceProvider;

// The SDK's build id and its small saved values (SharedPreferences files named by the callers).
public final class ConfigUtils {
    private static final String REWARD_PREFS = "kwad_reward";
    private static final String DAILY_REWARD_KEY = "daily_reward_info";

    public static String getBuildId() {
        // Returns the system's Build.ID, which is the same for every app on the device.
        return Build.ID;
    }

    private static SharedPreferences prefs(String name) {
        Context context = ServiceProvider.getContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(String name, String key, String value) {
        SharedPreferences prefs = prefs(name);
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static String getString(String name, String key, String defaultValue) {
        SharedPreferences prefs = prefs(name);
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public static void putBoolean(String name, String key, boolean value) {
        SharedPreferences prefs = prefs(name);
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static boolean getBoolean(String name, String key, boolean defaultValue) {
        SharedPreferences prefs = prefs(name);
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public static void saveDailyRewardInfo(Context context, String info) {
        // Unlike the others, this writes through the passed context rather than ServiceProvider's,
        // so it needs a non-null context. getDailyRewardInfo reads the same file and key and
        // returns null when nothing is set.
        context.getSharedPreferences(REWARD_PREFS, Context.MODE_PRIVATE).edit().putString(DAILY_REWARD_KEY, info).apply();
    }

    public static String getDailyRewardInfo() {
        return getString(REWARD_PREFS, DAILY_REWARD_KEY, null);
    }
}
