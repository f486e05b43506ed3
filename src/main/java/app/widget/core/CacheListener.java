/*
 * Callback the video cache server fires after a url's file is fully downloaded, always with 100
 * percent.
 */
package app.widget.core;

import java.io.File;

/** Told how much of a source url the video cache holds in its file. */
public interface CacheListener {
    void onCacheAvailable(File file, String url, int percentsAvailable);
}
