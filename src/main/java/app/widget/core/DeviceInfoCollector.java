/*
 * Static helpers around report JSON and logging. collectDeviceInfo adds brand, model, OS version
 * and SDK level to a JSON body, but only after setConsentGiven(true). The put helpers swallow
 * JSONException, so a bad key or value never stops a report from being built. The log helpers
 * check Android's per-tag level before writing, except the last two, which always write.
 */
package app.widget.core;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report helpers of the analytics code: fills the JSON body of a report, keeps the token it gets back,
 * and logs a tag's lines when that tag's log level is enabled. (HookUtils is this same class.)
 */
public class DeviceInfoCollector {
    /** Set from the report answer: whether the server lets device details go with the reports. */
    public static volatile boolean consentGiven;

    public static void setConsentGiven(boolean given) {
        consentGiven = given;
    }

    public static void collectDeviceInfo(JSONObject json) {
        // consentGiven is volatile, so a change made on another thread is seen here; while it is
        // false the JSON stays untouched.
        if (!consentGiven) {
            return;
        }
        putJsonString(json, "brand", Build.BRAND);
        putJsonString(json, "model", Build.MODEL);
        putJsonString(json, "os_version", Build.VERSION.RELEASE);
        // The SDK level is stored as a double, so 33 serializes as 33.0.
        putJsonDouble(json, "sdk_int", Build.VERSION.SDK_INT);
    }

    public static void putJsonString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // JSONObject.put throws for a null key or a non-finite double; the trace is printed
            // and the key skipped.
            e.printStackTrace();
        }
    }

    public static void putJsonDouble(JSONObject json, String key, double value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putPrefString(Context context, String key, String value) {
        // apply saves in the background without blocking the caller.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /** Whether the flag of this name is switched on (Android's log.tag property for it). */
    public static boolean isFlagSet(String name) {
        // True only when the name's level is set all the way down to VERBOSE; the default INFO
        // level gives false.
        return Log.isLoggable(name, Log.VERBOSE);
    }

    public static void logDebugIfEnabled(String tag, String msg) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }

    public static void logErrorIfDebugEnabled(String tag, String msg) {
        // Writes at error priority but is gated on DEBUG, so it stays silent unless the tag's
        // level is DEBUG or lower.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.e(tag, msg);
        }
    }

    public static void logErrorIfErrorEnabled(String tag, String msg) {
        // ERROR is enabled by default, so this writes unless the tag's level has been raised above
        // it.
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg);
        }
    }

    public static void logErrorFlagged(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logDebugWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }
}
