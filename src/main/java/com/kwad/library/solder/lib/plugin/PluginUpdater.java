/*
 * update answers with a boolean; the listener set through the chainable setUpdateListener gets the
 * downloaded file and may reject it by throwing UpdateError.
 */
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

/**
 * 插件下载、安装
 */
public interface PluginUpdater {
    PluginUpdater setUpdateListener(UpdateListener listener);

    boolean update(PluginTask task);

    interface UpdateListener {
        void onFileDownloaded(PluginTask task, File file) throws PluginError.UpdateError;
    }
}
