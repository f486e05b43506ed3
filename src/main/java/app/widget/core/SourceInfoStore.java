/*
 * Stores the mime type of each source url in SharedPreferences, keyed by the url. get and put go
 * through these preferences and quietly do nothing when the store was made without a context.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the content type each cached source url was served with. Made without a context it keeps
 * nothing (a source read once, as the proxy's probe reads).
 */
public class SourceInfoStore implements KeyValueStore2 {
    public final SharedPreferences prefs;

    public SourceInfoStore(Context context) {
        prefs = context.getSharedPreferences("video_source_info", Context.MODE_PRIVATE);
    }

    public SourceInfoStore() {
        prefs = null;
    }

    public String getMime(String url) {
        // Needs the store that was made with a context; returns null for a url that has never been
        // stored.
        return prefs.getString(url, null);
    }

    public void putMime(String url, String mime) {
        // apply() writes asynchronously, while the value can be read back at once from memory.
        prefs.edit().putString(url, mime).apply();
    }

    /** The remembered content type; the length is not kept (-2147483648: not known yet). */
    @Override
    public SourceEntry get(String url) {
        String mime = prefs == null ? null : getMime(url);
        return mime == null ? null : new SourceEntry(url, -2147483648L, mime);
    }

    @Override
    public void put(String url, SourceEntry entry) {
        // Entries without a mime type are not stored, so there is nothing null to read back later.
        if (prefs != null && entry.mime != null) {
            putMime(url, entry.mime);
        }
    }
}
