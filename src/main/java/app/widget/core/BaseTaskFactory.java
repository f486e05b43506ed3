/*
 * Base of storage requests: fixed url and path, a mutable header map, and subclass-supplied
 * headers, body and method.
 */
package app.widget.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the storage service: the url and path it is sent to, and the method, headers and body it sends.
 */
public abstract class BaseTaskFactory {
    public final String url;
    public final String path;
    /**
     * Starts empty; getHeaders is abstract, so each subclass decides whether it returns this map.
     */
    public final Map<String, String> headers = new HashMap<>();

    public BaseTaskFactory(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public abstract Map<String, String> getHeaders();

    public abstract RequestPayload getBody();

    public abstract String getMethod();
}
