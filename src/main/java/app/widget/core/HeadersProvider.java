/*
 * Supplies the headers to send, chosen for each requested url.
 */
package app.widget.core;

import java.util.Map;

/** The request headers the video cache sends with each fetch of a source url. */
public interface HeadersProvider {
    Map<String, String> getHeaders(String url);
}
