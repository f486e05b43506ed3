/*
 * Plugin files are addressed by plugin id plus version to locate, check against an MD5 and delete.
 * install returns a string or throws InstallError, while createFile and checkFreeSpace throw
 * IOException.
 */
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

/**
 * 插件文件的存储
 */
public interface FileStorage {
    void deletePluginFile(String pluginId, String version);

    String getPluginPath(String pluginId, String version);

    boolean checkPlugin(String pluginId, String version, String md5);

    String install(Plugin2 plugin) throws PluginError.InstallError;

    void removeFile(String fileName);

    String getFilePath(String fileName);

    File createFile(String url, boolean cache) throws IOException;

    void checkFreeSpace() throws IOException;
}
