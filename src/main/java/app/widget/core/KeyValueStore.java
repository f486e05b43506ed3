/*
 * The Holder class gives one shared instance, created when Holder is first used. get returns
 * defaultValue when the key is absent from the private file.
 */
package app.widget.core;

import android.content.Context;

/**
 * Text values kept in a named SharedPreferences file.
 */
public class KeyValueStore {

    public static class Holder {
        public static final KeyValueStore INSTANCE = new KeyValueStore();
    }

    public String get(Context context, String name, String key, String defaultValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
