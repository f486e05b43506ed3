/*
 * Orders installs by comparing version strings character by character, with a null version
 * compared as the text "null"; so "10" sorts before "9".
 */
package com.kwad.library.solder.lib.meta;

import androidx.annotation.NonNull;

/**
 * 已安装在本地的插件版本, 按版本号排序
 */
public final class InstalledPlugin implements Comparable<InstalledPlugin> {
    public String pluginId;
    public String version;
    public boolean available;

    @Override
    public final int compareTo(@NonNull InstalledPlugin another) {
        return String.valueOf(version).compareTo(String.valueOf(another.version));
    }
}
