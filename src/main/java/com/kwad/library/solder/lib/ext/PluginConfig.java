/*
 * Holds the plugin framework's settings, filled by ConfigBuilder's setters. Those setters write
 * straight into one PluginConfig created with the builder, and build hands back that same object.
 * So two build calls share one config, and setters called after build still change it. Getters
 * return fields as set, with no defaults filled in: an unset retry count or pool size reads 0, and
 * an unset directory or executor reads null.
 */
package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;

/**
 * 插件框架的全局配置, 由 ConfigBuilder 构建
 */
public final class PluginConfig {
    public String dirName;
    public int retryCount;
    public boolean debugMode;
    public boolean silentUpdate;
    public ExecutorService executor;
    public int corePoolSize;
    // File names the callers never set (the SDK keeps them among its hidden strings): empty here.
    public String fileName = "";
    public String suffix = "";
    public String tempDirName = "";
    public String dexDirName = "";

    public final String getDirName() {
        return dirName;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final int getCorePoolSize() {
        return corePoolSize;
    }

    public final ExecutorService getExecutor() {
        return executor;
    }

    // A debug build always reinstalls, skipping the installed copy.
    public final boolean isSkipCache() {
        return debugMode;
    }

    /**
     * Always false, whatever the builder was given.
     */
    public final boolean isKeepFileName() {
        return false;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getSuffix() {
        return suffix;
    }

    public final String getTempDirName() {
        return tempDirName;
    }

    public final String getDexDirName() {
        return dexDirName;
    }

    public static final class ConfigBuilder {
        public final PluginConfig config = new PluginConfig();

        public final ConfigBuilder setStorageDir(String dirName) {
            config.dirName = dirName;
            return this;
        }

        /**
         * Stored as given with no range check, so a count of 0 or a negative count passes through.
         */
        public final ConfigBuilder setMaxRetryCount(int retryCount) {
            config.retryCount = retryCount;
            return this;
        }

        /**
         * debugMode also drives isSkipCache, so turning it on changes caching as well.
         */
        public final ConfigBuilder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public final ConfigBuilder setSilentUpdate(boolean silentUpdate) {
            config.silentUpdate = silentUpdate;
            return this;
        }

        public final ConfigBuilder setExecutorService(ExecutorService executor) {
            config.executor = executor;
            return this;
        }

        public final ConfigBuilder setCorePoolSize(int corePoolSize) {
            config.corePoolSize = corePoolSize;
            return this;
        }

        public final PluginConfig build() {
            return config;
        }
    }
}
