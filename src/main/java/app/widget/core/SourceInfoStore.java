package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers the content type each cached source url was served with. */
public class SourceInfoStore {
    public final SharedPreferences prefs;

    public SourceInfoStore(Context context) {
        prefs = context.getSharedPreferences("video_source_info", Context.MODE_PRIVATE);
    }

    public String getMime(String url) {
        return prefs.getString(url, null);
    }

    public void putMime(String url, String mime) {
        prefs.edit().putString(url, mime).apply();
    }
}
