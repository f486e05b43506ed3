/*
 * Takes the context's class loader once, at construction, and returns that same loader from every
 * getPluginClassLoader call.
 */
package com.kwad.library.loader;

import android.content.Context;

// The class loader a named plugin's classes come from: the one that loaded the host's own classes.
public final class PluginLoader {
    public final ClassLoader classLoader;

    public PluginLoader(Context context) {
        this.classLoader = context.getClassLoader();
    }

    public final ClassLoader getPluginClassLoader() {
        return classLoader;
    }
}
