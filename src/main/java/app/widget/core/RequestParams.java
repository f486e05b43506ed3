/*
 * Backed by a LinkedHashMap, so a repeated key replaces its value but keeps its first position.
 */
package app.widget.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The query or form parameters of a request, in the order they were put.
 */
public class RequestParams {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }
}
