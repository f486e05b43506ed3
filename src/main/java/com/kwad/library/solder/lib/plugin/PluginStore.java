/*
 * One access point to the config, the loader, the updater (as getInstaller), file storage and the
 * reporter (as getCallbacks).
 */
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginReporter;

/**
 * 插件任务所需的各组件
 */
public interface PluginStore {
    PluginConfig getConfig();

    Loader getLoader();

    PluginUpdater getInstaller();

    FileStorage getStorage();

    PluginReporter getCallbacks();
}
