/*
 * Looks up each optional component through ServiceLoader and caches the first provider found for
 * each interface in a concurrent map.
 */
package com.kwad.sdk.components;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

// Finds the SDK's optional components (java.util.ServiceLoader); null where none is installed.
public final class Components {
    private static final Map<Class<?>, Object> COMPONENTS = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getComponent(Class<T> cls) {
        Object component = COMPONENTS.get(cls);
        if (component == null) {
            Iterator<T> it = ServiceLoader.load(cls).iterator();
            // Only a provider that is found gets cached, so a missing component is searched for
            // again on every call.
            if (it.hasNext()) {
                component = it.next();
                COMPONENTS.put(cls, component);
            }
        }
        return (T) component;
    }
}
