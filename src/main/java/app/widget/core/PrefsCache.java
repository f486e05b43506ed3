/*
 * Caches one SharedPreferences wrapper per preference file name in a static map, so repeated
 * lookups for the same name reuse the same PrefsCache. Null and blank names share one default
 * name.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.SimpleArrayMap;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PrefsCache {
    public SharedPreferences prefs;

    public static SimpleArrayMap instances = new SimpleArrayMap();

    static {
        new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
    }

    public static PrefsCache getInstance(String prefName, Context context) {
        // blank names (null or only whitespace) fall back to the default name
        boolean isWhitespace = true;
        if (prefName != null) {
            for (int i = 0; i < prefName.length(); i++) {
                if (!Character.isWhitespace(prefName.charAt(i))) {
                    isWhitespace = false;
                    break;
                }
            }
        }
        // For example, both null and "  " map to the default key, while "user" is used as given,
        // so "user" and " user" open different files.
        String preferenceKey = "";
        if(isWhitespace) {
            preferenceKey = StringDecoder.decode("");
        } else {
            preferenceKey = prefName;
        }
        PrefsCache cache = (PrefsCache) instances.get(preferenceKey);
        if (cache == null) {
            cache = new PrefsCache(preferenceKey, context);
            // A failed put is ignored. The new wrapper is still returned but not cached, so the
            // next call builds another one.
            try {
                instances.put(preferenceKey, cache);
            } catch (Exception e) {
            }
        }
        return cache;
    }

    public PrefsCache(String prefName, Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences(prefName, 0);
    }

}
