/*
 * Passes the meta straight to PluginTask and builds its plugin as a FilePluginLoader named by the
 * given plugin name; each createPlugin call makes a new loader object.
 */
package com.kwad.library.solder.lib.task;

import com.kwad.library.solder.lib.FilePluginLoader;
import com.kwad.library.solder.lib.meta.PluginMeta;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

// A plugin task whose plugin is a downloaded file.
public final class DownloadPluginTask extends PluginTask<Plugin2> {

    public DownloadPluginTask(PluginMeta info) {
        super(info);
    }

    @Override
    public final Plugin2 createPlugin(String pluginName) {
        return new FilePluginLoader(pluginName);
    }
}
