/*
 * JSON helpers for download settings: tolerant long reading, picking the first non-empty string,
 * shallow copying and merging of JSONObjects, and a settings flag check. copyJson and mergeAll
 * both build on mergeJson, which copies top-level keys so that later sources overwrite earlier
 * ones.
 */
package com.ss.android.download.api.util;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static long optLongValue(JSONObject json, String key) {
        if (json == null) {
            return 0;
        }
        // optString gives "" for a missing key, and that fails to parse. So missing, non-numeric
        // or decimal values such as "1.5" all yield 0.
        String optString = json.optString(key);
        long value = 0;
        try {
            value = Long.valueOf(optString).longValue();
        } catch (NumberFormatException ignored) {
        }
        return value;
    }

    /**
     * Skips null and empty values and returns "" when none qualify.
     */
    public static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    @NonNull
    public static JSONObject copyJson(JSONObject source) {
        // The copy is shallow: nested objects and arrays are the same references as in source.
        return mergeJson(source, new JSONObject());
    }

    public static JSONObject mergeJson(JSONObject source, JSONObject target) {
        if (!(source == null || target == null)) {
            try {
                Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // Existing target keys are overwritten. A JSONException partway through leaves
                    // target partly filled.
                    target.put(next, source.get(next));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return target;
    }

    @NonNull
    public static JSONObject mergeAll(JSONObject... sources) {
        JSONObject result = new JSONObject();
        if (!(sources == null || sources.length == 0)) {
            for (JSONObject source : sources) {
                if (source != null) {
                    // For example, {a:1} followed by {a:2,b:3} gives {a:2,b:3}. Null sources are
                    // skipped.
                    mergeJson(source, result);
                }
            }
        }
        return result;
    }

    public static boolean matchesSetting(DownloadSettings downloadSettings, String value) {
        // Null settings give false. Otherwise the setting, defaulting to 1, must equal 1 and value
        // must equal the constant.
        return downloadSettings != null && downloadSettings.getInt(StringDecoder.decode(""), 1) == 1 && StringDecoder.decode("").equals(value);
    }
}
