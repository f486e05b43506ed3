/*
 * Process-wide registry that maps package names to Plugin objects in a ConcurrentHashMap, so
 * lookups and additions can come from several threads.
 */
package com.bytedance.pangle.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The plugins known to the framework, by package name.
 */
public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final Map<String, Plugin> plugins = new ConcurrentHashMap<>();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public Plugin getPlugin(String packageName) {
        // The null check matters because ConcurrentHashMap.get throws on a null key.
        return packageName == null ? null : plugins.get(packageName);
    }

    public void addPlugin(Plugin plugin) {
        // A plugin with the same package name replaces the earlier one, and a null name throws
        // because the map takes no null keys.
        plugins.put(plugin.mPkgName, plugin);
    }
}
