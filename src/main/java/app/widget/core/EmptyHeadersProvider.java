/*
 * Header provider that adds no headers: each call returns a new, empty, mutable map whatever the
 * URL.
 */
package app.widget.core;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeadersProvider implements HeadersProvider {

    @Override
    public Map<String, String> getHeaders(String url) {
        return new HashMap<>();
    }
}
