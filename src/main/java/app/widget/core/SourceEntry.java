/*
 * Immutable record of a source url, its length in bytes and its mime type; toString prints all
 * three for logs.
 */
package app.widget.core;

/** What the video cache knows of a source url: its length (when known) and content type. */
public class SourceEntry {
    public final String url;
    public final long length;
    public final String mime;

    public SourceEntry(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }

    @Override
    public String toString() {
        return "SourceEntry{url='" + url + "', length=" + length + ", mime='" + mime + "'}";
    }
}
