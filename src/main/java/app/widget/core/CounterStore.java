/*
 * Stores small records in private SharedPreferences: a true flag per plugin name, and entries
 * keyed by report data with the plugin name as the value. Writes use apply, so they return at once
 * and reach disk in the background.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps which plugins have loaded and the reports waiting to be uploaded, in the app's preferences. */
public final class CounterStore {
    public static final CounterStore INSTANCE = new CounterStore();

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void markLoaded(Context context, String plugin) {
        // String.valueOf turns a null plugin name into the key "null".
        prefs(context, StringDecoder.decode("")).edit().putBoolean(String.valueOf(plugin), true).apply();
    }

    public void save(Context context, String reportData, String pluginName) {
        // The report data is the key, so saving the same data again replaces the earlier plugin
        // name.
        prefs(context, StringDecoder.decode("")).edit().putString(reportData, String.valueOf(pluginName)).apply();
    }

    public void remove(Context context, String reportData) {
        prefs(context, StringDecoder.decode("")).edit().remove(reportData).apply();
    }

    /** How many reports wait in the store to be uploaded. */
    public long getPersistentCount(Context context) {
        // Counts every entry in that preference file, whatever its key.
        return prefs(context, StringDecoder.decode("")).getAll().size();
    }

    public static void record(Object callback, String scope, String label, Throwable error) {
        // Only the scope and the label joined with the error's string form are logged.
        ErrorReporter2.log(scope, label + error);
    }
}
