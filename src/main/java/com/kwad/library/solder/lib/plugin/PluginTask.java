/*
 * Tracks one plugin install job. The constructor copies id, version, name, preload flag, checksum,
 * size and download URL from a PluginMeta, and the caller then attaches storage, listener, URLs
 * and the retry limit. The integer state is guarded by a lock, and each change is appended to a
 * text log that starts with "-1". State -1 is the initial and reset state, and 0 marks
 * cancellation. getCachedPlugins lazily scans storage for the requested version, and retry
 * discards that scan so the next call rescans.
 */
package com.kwad.library.solder.lib.plugin;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.meta.InstalledPlugin;
import com.kwad.library.solder.lib.meta.PluginMeta;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PluginTask<P extends Plugin2> {
    /**
     * Defaults to 0, so the first retry returns false unless setMaxRetry was given a positive
     * value.
     */
    public int maxRetry;
    public String mVersion;
    public PluginMeta info;
    public String pluginId;
    public String pluginName;
    /**
     * A StringBuffer, so concurrent appends from setState and setError do not corrupt the text.
     */
    public StringBuffer stateLog;
    public boolean done;
    public Throwable error;
    public PluginCallback listener;
    public PluginStore storage;
    public String mDownloadUrl;
    public List<InstalledPlugin> cachedPlugins;
    public final byte[] lock = new byte[0];
    public String primaryUrl;
    public String backupUrl;
    public String checksum;
    public long size;
    public boolean preload;
    public P plugin;
    public int mState = -1;
    public int retryCount = 0;

    public PluginTask(PluginMeta info) {
        // The log begins with "-1" to match the initial mState.
        stateLog = new StringBuffer(String.valueOf(-1));
        this.info = info;
        this.pluginId = info.pluginId;
        this.mVersion = info.version;
        this.pluginName = info.pluginName;
        this.preload = info.preload;
        this.checksum = info.checksum;
        this.size = info.fileSize;
        this.mDownloadUrl = info.downloadUrl;
    }

    public final PluginTask setStorage(PluginStore storage) {
        this.storage = storage;
        return this;
    }

    public final void setListener(PluginCallback listener) {
        this.listener = listener;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    public final PluginTask setState(int state) {
        synchronized (lock) {
            this.mState = state;
        }
        // The new state is also recorded in the log, and the task is returned for chaining.
        return appendLog(String.valueOf(state));
    }

    public final PluginTask appendLog(String msg) {
        // A null or empty message is ignored, so an exception without a localized message leaves
        // the log unchanged.
        if (!TextUtils.isEmpty(msg)) {
            stateLog.append(StringDecoder.decode("")).append(msg);
        }
        return this;
    }

    public final void setPrimaryUrl(String primaryUrl) {
        this.primaryUrl = primaryUrl;
    }

    public final void setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
    }

    /**
     * Returns an empty list when the id or version is empty, or when the plugin's directory is
     * missing or has no entries. Requires setStorage to have been called first.
     */
    private List<InstalledPlugin> scanInstalled(String pluginId, String version, String pluginName) {
        List<InstalledPlugin> result = new ArrayList<>();
        if (TextUtils.isEmpty(pluginId) || TextUtils.isEmpty(version)) {
            return result;
        }
        InstalledPlugin installedPlugin;
        String manifestDir = storage.getStorage().getFilePath(pluginId);
        File manifestVersionDir = new File(manifestDir);
        if (!manifestVersionDir.exists()) {
            return result;
        }
        String[] files = manifestVersionDir.list();
        if (files == null || files.length == 0) {
            return result;
        }

        // Only an entry named exactly after the requested version that passes checkPlugin is kept
        // as an available InstalledPlugin. Every other entry, such as an older version or one that
        // fails the check, is deleted from disk. Because names in a directory are unique, the
        // result holds zero or one element.
        for (String file : files) {
            if (!TextUtils.isEmpty(file)
                    && !TextUtils.isEmpty(version)
                    && version.equals(file)
                    && storage.getStorage().checkPlugin(pluginId, file, pluginName)) {
                installedPlugin = new InstalledPlugin();
                installedPlugin.pluginId = pluginId;
                installedPlugin.version = file;
                installedPlugin.available = true;
                result.add(installedPlugin);
            } else {
                storage.getStorage().deletePluginFile(pluginId, file);
            }
        }
        Collections.sort(result);
        return result;
    }

    public final void setMaxRetry(int maxRetry) {
        // Zero or negative values are ignored and the previous limit stays in effect.
        if (maxRetry > 0) {
            this.maxRetry = maxRetry;
        }
    }

    public abstract P createPlugin(String pluginName);

    public final void setPlugin(P plugin) {
        this.plugin = plugin;
    }

    public final void cancel() {
        synchronized (lock) {
            // setState takes the same lock again, which is allowed because Java monitors are
            // reentrant.
            setState(0);
        }
    }

    @Nullable
    public final String getDownloadUrl() {
        return mDownloadUrl;
    }

    public final int getState() {
        synchronized (lock) {
            return mState;
        }
    }

    public final String getVersion() {
        return mVersion;
    }

    // 状态 0 表示已取消
    public final boolean isCanceled() {
        return mState == 0;
    }

    public final PluginTask setError(@NonNull Throwable e) {
        this.error = e;
        // The error is stored even when its message is empty and so skipped by appendLog. The
        // argument must not be null.
        return appendLog(e.getLocalizedMessage());
    }

    @Override
    @NonNull
    public String toString() {
        return StringBuilderUtil.concat(new StringBuilder(StringDecoder.decode("")), pluginId, '\'', '}');
    }

    public final PluginStore getStorage() {
        return storage;
    }

    public final String getLog() {
        return stateLog.toString();
    }

    @Nullable
    public final Throwable getError() {
        return error;
    }

    public final boolean retry() {
        // Resets the state to -1 and clears the cache so the next getCachedPlugins rescans disk,
        // then counts the attempt. For example, with maxRetry 2 the first two calls return true
        // and the third returns false.
        setState(-1);
        cachedPlugins = null;
        retryCount++;
        return retryCount <= maxRetry;
    }

    @Nullable
    public final String getPluginId() {
        return pluginId;
    }

    public final boolean isDone() {
        return done;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    @Nullable
    public final String getUrl() {
        // The primary URL wins whenever it is non-empty. Otherwise the backup URL is returned,
        // which may be null.
        if (!TextUtils.isEmpty(primaryUrl)) {
            return primaryUrl;
        }
        return backupUrl;
    }

    @Nullable
    public final PluginCallback getListener() {
        return listener;
    }

    public final boolean isPreload() {
        return preload;
    }

    public final String getChecksum() {
        return checksum;
    }

    public final String getPluginName() {
        return pluginName;
    }

    public final PluginMeta getInfo() {
        return info;
    }

    public final List<InstalledPlugin> getCachedPlugins() {
        String pluginId = getPluginId();
        // With an empty id no scan runs, and the current cache, null by default, is returned
        // unchanged.
        if (!TextUtils.isEmpty(pluginId)) {
            if (cachedPlugins == null) {
                // The scan runs once until retry clears the cache. Because scanning deletes
                // non-matching files, the first call changes disk contents.
                cachedPlugins = scanInstalled(pluginId, getVersion(), getPluginName());
            }
        }
        return cachedPlugins;
    }
}
