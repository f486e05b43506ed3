/*
 * A singleton over named private SharedPreferences files. Each call opens the file by name and
 * then reads or writes one key.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名存取的 SharedPreferences 配置
 */
public class ConfigSource {

    public static class Holder {
        public static final ConfigSource INSTANCE = new ConfigSource();
    }

    /**
     * Points at the same object as Holder.INSTANCE, so both give one shared instance.
     */
    public static final ConfigSource instance = Holder.INSTANCE;

    public final SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return prefs(context, name).getBoolean(key, defValue);
    }

    public void putBoolean(Context context, String name, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a later read sees
        // the value even before it reaches the file.
        prefs(context, name).edit().putBoolean(key, value).apply();
    }

    public long read(Context context, String name, String key, long defValue) {
        return prefs(context, name).getLong(key, defValue);
    }

    /**
     * Stores a string under key with apply, the same way putBoolean stores a boolean.
     */
    public void report(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }
}
