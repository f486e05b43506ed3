/*
 * Fixed folder-name suffixes for the framework's base, download and internal directories.
 */
package com.bytedance.pangle;

/**
 * Names of the framework's folders.
 */
public final class PluginConstants {
    public static final String baseDirSuffix = "plugins";
    public static final String downloadDirSuffix = "download";
    public static final String internalDirSuffix = "internal";
}
