/*
 * Static registry of response handler classes and instances held in concurrent maps. Class loading
 * registers RequestSigner under a pooled key, while the instance map starts empty.
 */
package app.widget.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HandlerRegistry {
    public static final Map<String, Class<? extends ResponseHandler>> handlerTypes = new ConcurrentHashMap(5);
    public static final Map<String, ResponseHandler> handlers = new ConcurrentHashMap(5);

    static {
        StringPool.get("");
        handlerTypes.put(StringPool.get(""), RequestSigner.class);
    }
}
