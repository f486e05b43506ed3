/*
 * Returns a loaded plugin by id, or loads a task's plugin.
 */
package com.kwad.library.solder.lib.plugin;

/**
 * 插件加载器
 */
public interface Loader {
    Plugin2 getLoadedPlugin(String pluginId);

    void loadPlugin(PluginTask task);
}
