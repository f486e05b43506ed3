/*
 * Saves strings, encrypted by one shared AesCipher, into a named private preferences file, so the
 * file holds cipher.encrypt's output rather than the text. holder gives the single instance,
 * created when holder is first used.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The widget history's store: one preference file per widget type, each saved config under its
 * session id, the value kept through {@link #cipher}.
 */
public class PreferenceStore {
    public final AesCipher cipher = new AesCipher(StringDecoder.decode(""));

    public SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void save(Context context, String name, String key, String value) {
        getPreferences(context, name).edit().putString(key, cipher.encrypt(value)).apply();
    }

    public static class holder {
        public static final PreferenceStore INSTANCE = new PreferenceStore();
    }
}
