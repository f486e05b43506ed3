package com.ss.android.downloadlib.jump;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers of the ad download library.
 */
public class IntentUtils {

    /** Reads a long that may be stored as a number or as text; 0 when absent or unreadable. */
    public static long optLong(JSONObject json, String key) {
        if (json == null) {
            return 0L;
        }
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException ignore) {
            }
        }
        return 0L;
    }

    /** Puts a value, swallowing the JSONException. */
    public static void putSafely(JSONObject json, String key, Object value) {
        if (json == null) {
            return;
        }
        try {
            json.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
