/*
 * Static entry point. It finds the host Application by calling ActivityThread.currentApplication
 * through reflection, caches it in a volatile field, and looks plugins up in the PluginManager
 * singleton.
 */
package com.bytedance.pangle;

import android.app.Application;

import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;

/**
 * Entry of the plugin framework: the host application and the plugins it knows.
 */
public final class Zeus {
    private static volatile Application application;

    /** The host application, taken from the running process. */
    public static Application getAppApplication() {
        // The lookup is tried again on each call while the cache is null. A failure is swallowed
        // and leaves null, which makes hasInit false.
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Throwable ignored) {
            }
        }
        return application;
    }

    public static boolean hasInit() {
        return getAppApplication() != null;
    }

    public static Plugin getPlugin(String packageName) {
        return PluginManager.getInstance().getPlugin(packageName);
    }

    /** True when the plugin is known and its classes can be loaded. */
    public static boolean loadPlugin(String packageName) {
        Plugin plugin = getPlugin(packageName);
        // A plugin that is registered but has no class loader counts as not loaded.
        return plugin != null && plugin.mClassLoader != null;
    }
}
