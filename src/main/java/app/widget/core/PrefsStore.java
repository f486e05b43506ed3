/*
 * Holds one private preferences file, opened when Holder is first touched and then kept for the
 * process. getInstance and getPrefs both go through that holder; the instance methods read with
 * the caller's default and write with apply.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The payment code's preferences file, opened once on the app's context (AppInitializer; the ad config reads it before any payment set-up).
 */
public class PrefsStore {
    public final SharedPreferences preferences;

    public static class Holder {
        /**
         * AppInitializer's context must be set before the first access, or the constructor gets a
         * null context.
         */
        public static final PrefsStore instance = new PrefsStore(AppInitializer.Holder.INSTANCE.getContext());
    }

    public PrefsStore(Context context) {
        preferences = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance() {
        return Holder.instance;
    }

    public static SharedPreferences getPrefs() {
        return Holder.instance.preferences;
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
