/*
 * Maps each url to one SourceEntry, read with get and written with put.
 */
package app.widget.core;

/** Keeps the {@link SourceEntry} of each source url the video cache has fetched. */
public interface KeyValueStore2 {
    SourceEntry get(String url);

    void put(String url, SourceEntry entry);
}
