/*
 * Wraps SharedPreferences. The static getString and putString handle strings with a null default,
 * while get and put choose the typed getter or setter from the runtime type of the default or the
 * value.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one value in a named preferences file; the default's type picks the kind of value.
 */
public class PrefsHelper {

    public static class InstanceHolder {
        public static final PrefsHelper INSTANCE = new PrefsHelper();
    }

    public static String getString(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Context context, String name, String key, T defValue) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        Object value;
        // The default's type must match the stored one: a value put as 5 (Integer) and read with
        // default 5L goes to getLong, which throws ClassCastException.
        if (defValue instanceof Boolean) {
            value = prefs.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            value = prefs.getLong(key, (Long) defValue);
        } else if (defValue instanceof Integer) {
            value = prefs.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Float) {
            value = prefs.getFloat(key, (Float) defValue);
        } else {
            // Null and String defaults land here; any other default type, such as a Double, fails
            // this String cast.
            value = prefs.getString(key, (String) defValue);
        }
        return (T) value;
    }

    public void put(Context context, String name, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are stored as their toString, e.g. 1.5 as "1.5"; a null value removes
            // the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
