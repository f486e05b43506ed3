/*
 * getPluginLoader ignores the plugin name and returns a fresh PluginLoader over the context's
 * class loader on each call. loadPlugin wraps the meta in a new DownloadPluginTask and hands it,
 * with the callback, to PluginManager2's shared instance to run.
 */
package com.kwad.library.solder.core;

import android.content.Context;

import com.kwad.library.loader.PluginLoader;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.meta.PluginMeta;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.task.DownloadPluginTask;

// Entry of the native-library plugins: download, install and load one described by its meta.
public final class SolderApi {

    public static PluginLoader getPluginLoader(Context context, String pluginName) {
        return new PluginLoader(context);
    }

    public static void loadPlugin(Context context, PluginMeta pluginMeta,
                                  PluginCallback<Plugin2, DownloadPluginTask> callback) {
        PluginManager2.getInstance().executePlugin(context, new DownloadPluginTask(pluginMeta), callback);
    }
}
