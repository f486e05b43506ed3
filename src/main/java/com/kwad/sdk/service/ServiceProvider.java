/*
 * get checks its cache first, and on a miss takes the first ServiceLoader result and caches it. A
 * miss with no implementation is not cached, so every later call searches again. The context
 * getters read a static field on AppContext.
 */
package com.kwad.sdk.service;

import android.content.Context;

import app.widget.core.AppContext;

import com.kwad.sdk.core.log.Logger2;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

// Finds the SDK's service implementations (java.util.ServiceLoader); null where none is installed.
public final class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> cls) {
        Object service = SERVICES.get(cls);
        if (service == null) {
            Iterator<T> it = ServiceLoader.load(cls).iterator();
            if (it.hasNext()) {
                service = it.next();
                SERVICES.put(cls, service);
            }
        }
        return (T) service;
    }

    public static Context getContext() {
        return AppContext.context;
    }

    public static Context getAppContext() {
        Context context = getContext();
        // Null when AppContext.context is unset, rather than a NullPointerException.
        return context == null ? null : context.getApplicationContext();
    }

    public static void reportSdkCaughtException(Throwable t) {
        Logger2.printStackTraceOnly(t);
    }
}
