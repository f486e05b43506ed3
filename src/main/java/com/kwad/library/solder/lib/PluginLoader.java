/*
 * Drives one plugin task from start to loaded: loadPlugin checks cancellation and the in-memory
 * cache, picks a matching stored version or asks the installer to fetch one, and installAndLoad
 * then installs the file into storage, loads it and caches it. Loaded plugins sit in loadedPlugins
 * keyed by plugin id and are shared by all tasks this loader handles. Each notify helper sets a
 * numeric state on the task where it sets one and then forwards the event to the reporter taken
 * from the task's store, so every task must have its store set before loadPlugin runs.
 */
package com.kwad.library.solder.lib;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginReporter;
import com.kwad.library.solder.lib.meta.InstalledPlugin;
import com.kwad.library.solder.lib.meta.PluginMeta;
import com.kwad.library.solder.lib.plugin.Loader;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginStore;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.NetworkUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 插件加载类
 */
public final class PluginLoader implements Loader {
    /**
     * Keyed by plugin id; cachePlugin only stores plugins whose isLoaded was true at that moment,
     * and getLoadedPlugin hides entries that have stopped being loaded.
     */
    public final ConcurrentHashMap<String, Plugin2> loadedPlugins = new ConcurrentHashMap<>();
    public final Context mContext;

    public PluginLoader(final Context context) {
        // The application context is kept instead of the given one, and it is what performLoad
        // receives later.
        mContext = context.getApplicationContext();
    }

    /**
     * 通知插件加载完成
     * @param task 插件加载任务
     */
    public static void notifyComplete(final PluginTask task) {
        new StringBuilder(StringDecoder.decode("")).append(task.getState());
        // The state is written before the reporter runs, so a reporter that reads getState already
        // sees 8.
        task.setState(8);
        PluginReporter reporter = task.getStorage().getCallbacks();
        reporter.onComplete(task);
    }

    /**
     * 通知插件加载结束
     * @param task 插件加载任务
     */
    public static void notifyLoaded(final PluginTask task, final Plugin2 plugin) {
        new StringBuilder(StringDecoder.decode("")).append(task.getState());
        // On the install path notifyComplete runs inside installAndLoad and notifyLoaded runs
        // afterwards, so the task ends in state 5, not 8.
        task.setState(5);
        PluginReporter reporter = task.getStorage().getCallbacks();
        reporter.onLoaded(task, plugin);
    }

    /**
     * 缓存插件
     * @param pluginId 插件id
     * @param plugin 插件
     */
    private synchronized void cachePlugin(final String pluginId, final Plugin2 plugin) {
        // A plugin that failed to load is not stored, so the next lookup finds nothing and the
        // task goes through the full install and load path again.
        if (plugin != null && plugin.isLoaded()) {
            loadedPlugins.put(pluginId, plugin);
        }
    }

    /**
     * 通知插件正在安装
     * @param task 插件加载任务
     */
    public static void notifyInstalling(final PluginTask task) {
        new StringBuilder(StringDecoder.decode("")).append(task.getState());
        // State 7 is set before the reporter hears about the install.
        task.setState(7);
        PluginReporter reporter = task.getStorage().getCallbacks();
        reporter.onInstalling(task);
    }

    /**
     * 通知插件加载错误
     * @param task 插件加载任务
     * @param error 错误信息
     */
    public static void notifyError(final PluginTask task, final PluginError error) {
        new StringBuilder(StringDecoder.decode("")).append(task.getState());
        // The error is kept on the task as well as passed to the reporter, so it can still be read
        // after the callback returns.
        task.setState(6);
        task.setError(error);
        PluginReporter reporter = task.getStorage().getCallbacks();
        reporter.onError(task, error);
    }

    /**
     * 通知插件开始加载
     * @param task 插件加载任务
     */
    public static void notifyStart(final PluginTask task) {
        // Unlike the other notify helpers, this one leaves the task state unchanged.
        new StringBuilder(StringDecoder.decode("")).append(task.getState());
        PluginReporter reporter = task.getStorage().getCallbacks();
        reporter.onStart(task);
    }

    /**
     * 取消插件加载
     * @param task 插件加载任务
     */
    public static void notifyCancel(final PluginTask task) {
        new StringBuilder(StringDecoder.decode("")).append(task.getState());
        // Cancellation resets the state to 0 before the reporter is told.
        task.setState(0);
        PluginReporter reporter = task.getStorage().getCallbacks();
        reporter.onCancel(task);
    }

    /**
     * 安装并加载任务
     * @param task 下载任务
     * @return 加载结果
     * @throws PluginError.InstallError
     * @throws PluginError.LoadError
     */
    private Plugin2 installAndLoad(final PluginTask task)
        throws PluginError.InstallError, PluginError.LoadError {
        //通知任务正在安装
        notifyInstalling(task);

        //获取插件，设置地址
        Plugin2 plugin = task.createPlugin(task.getUrl()).setInfo(task.getInfo());

        //获取下载之后的文件的路径
        String filePath = plugin.getPluginName();

        File pluginFile = new File(filePath);
        new StringBuilder(StringDecoder.decode("")).append(task.getPluginId()).append(StringDecoder.decode("")).append(filePath);
        PluginStore store = task.getStorage();
        // The downloaded file named by the plugin must already exist; if it is missing the call
        // fails with load error 3001 before any cache lookup.
        if (!pluginFile.exists()) {
            throw new PluginError.LoadError(StringDecoder.decode(""), 3001);
        }
        String pluginId = task.getPluginId();
        final String version = task.getVersion();
        //是否已经加载过
        final Plugin2 existingPlugin = getLoadedPlugin(pluginId);

        // The id may have been loaded after loadPlugin's own cache check, in which case the
        // already loaded instance is returned and the plugin object created above is dropped.
        if (existingPlugin != null) {
            //已加载过插件，直接退出
            new StringBuilder(StringDecoder.decode("")).append(version);
            notifyComplete(task);
            return existingPlugin;
        }

        //设置插件ID、版本号
        plugin.setPluginId(pluginId);
        plugin.setVersion(version);

        //有的话就跳过install过程
        if (store.getStorage().checkPlugin(pluginId, version, task.getPluginName())) {
            // The check passes the task's plugin name as its expected digest; when it matches and
            // the stored path is a valid file, the install step is skipped and the plugin is
            // loaded straight from storage.
            final String path = store.getStorage().getPluginPath(pluginId, version);

            if (FileUtils.isValidFile(path)) {
                new StringBuilder(StringDecoder.decode("")).append(pluginId);

                plugin.setInstallName(path);
                plugin.performLoad(mContext, path);

                // cachePlugin stores the plugin only if performLoad left it loaded.
                cachePlugin(pluginId, plugin);

                notifyComplete(task);

                return plugin;
            }
        }

        new StringBuilder(StringDecoder.decode("")).append(pluginId);

        //没有命中缓存
        final String installedName = store.getStorage().install(plugin);

        // install moves or copies the download into the versioned plugin directory and returns
        // that path, which then becomes the load path.
        plugin.setInstallName(installedName);
        plugin.performLoad(mContext, installedName);

        cachePlugin(pluginId, plugin);

        // The download is removed here only when its name ends in the configured suffix.
        if (filePath.endsWith(store.getConfig().getSuffix())) {
            FileUtils.delete(filePath);
        }
        notifyComplete(task);
        return plugin;
    }

    /**
     * 获取加载好的插件
     * @param pluginId 插件ID
     * @return 加载好的插件
     */
    @Override
    public final synchronized Plugin2 getLoadedPlugin(final String pluginId) {
        // This method and cachePlugin are both synchronized on the loader, so lookups and inserts
        // made through them do not interleave.
        final Plugin2 plugin = loadedPlugins.get(pluginId);

        // a cached plugin that is no longer loaded is not returned
        if (plugin != null) {
            if (!plugin.isLoaded()) {
                return null;
            }
        }
        return plugin;
    }

    /**
     * 加载插件
     * @param task 插件加载任务
     */
    @Override
    public final void loadPlugin(@NonNull final PluginTask task) {
        new StringBuilder(StringDecoder.decode("")).append(task.getPluginId());

        task.appendLog(StringDecoder.decode(""));

        // Start is reported before the cancel check, so a task cancelled early still reports start
        // and then cancel.
        notifyStart(task);

        if (task.isCanceled()) {
            notifyCancel(task);
            return;
        }

        //获取当前插件加载过的插件
        Plugin2 loadedPlugin = loadedPlugins.get(task.getPluginId());

        // hit
        if (loadedPlugin != null && loadedPlugin.isLoaded()) {
            // On a cache hit the task receives the shared instance and only the loaded event
            // fires; no install or complete event is sent on this path.
            task.setPlugin(loadedPlugin);
            new StringBuilder(StringDecoder.decode("")).append(task.getPluginId()).append(StringDecoder.decode("")).append(loadedPlugin.getPluginName());

            notifyLoaded(task, loadedPlugin);
            return;
        }

        final PluginMeta pluginInfo = task.getInfo();
        // Without metadata the download rules below cannot be applied, so the task fails with code
        // 2006.
        if (pluginInfo == null) {
            notifyError(task, new PluginError.LoadError(StringDecoder.decode(""), 2006));
            return;
        }

        final List<InstalledPlugin> installedPlugins = task.getCachedPlugins();

        InstalledPlugin cachedPlugin = null;

        // Every cached version other than the task's version is deleted from disk; if several
        // entries carry the task's version, the last one in the list is the one used.
        if (installedPlugins != null && installedPlugins.size() > 0) {
            for (final InstalledPlugin ip : installedPlugins) {
                if (task.getVersion().equals(ip.version)) {
                    cachedPlugin = ip;
                } else {
                    task.getStorage().getStorage().deletePluginFile(task.getPluginId(), ip.version);
                }
            }
        }

        if (cachedPlugin == null) {
            // A download is allowed on Wi-Fi, or off Wi-Fi when the metadata is not update-only
            // and it is either invalid or the task has no retries left; for example
            // updateOnly=false, valid=true and retryCount=2 off Wi-Fi ends in NotWifiDownloadError
            // 2007.
            if (NetworkUtils.isWifiConnected(mContext)
                || (!pluginInfo.updateOnly && (!pluginInfo.valid || task.getRetryCount() <= 0))) {


                boolean result;

                try {
                    // A false result returns without any further notification from this method.
                    result = task.getStorage().getInstaller().update(task);
                } catch (Throwable e) {
                    // Any exception from the installer is wrapped as update error 2006.
                    notifyError(task, new PluginError.UpdateError(e, 2006));
                    return;
                }

                if (!result) {
                    return;
                }
            } else {
                notifyError(task, new PluginError.NotWifiDownloadError(StringDecoder.decode(""), 2007));
                return;
            }

        } else {
            final String path = task.getStorage().getStorage().getPluginPath(cachedPlugin.pluginId, cachedPlugin.version);
            new StringBuilder(StringDecoder.decode("")).append(path);

            // Both URLs point at the stored file and the state is set to 2, so the branch below
            // treats the cached copy like a finished download.
            task.setPrimaryUrl(path);
            task.setBackupUrl(path);
            task.setState(2);
            task.setVersion(cachedPlugin.version);
        }

        // Only states 2, 3 and 4 count as ready to install; any other state left behind by the
        // installer ends in install error 2002.
        if (task.getState() == 2
            || task.getState() == 3
            || task.getState() == 4
        ) {


            final String pluginFilePath = task.getUrl();

            new StringBuilder(StringDecoder.decode("")).append(task.getPluginId()).append(StringDecoder.decode("")).append(pluginFilePath);


            if (TextUtils.isEmpty(pluginFilePath)) {
                // An empty file path gives load error 2009.
                notifyError(task, new PluginError.LoadError(StringDecoder.decode(""), 2009));
                return;
            }

            // Cancellation is checked a second time, after the update step and right before
            // install.
            if (task.isCanceled()) {

                notifyCancel(task);
                return;
            }

            try {
                // install plugin
                final Plugin2 plugin = installAndLoad(task);

                task.setPlugin(plugin);

                new StringBuilder(StringDecoder.decode("")).append(task.getPluginId()).append(StringDecoder.decode("")).append(pluginFilePath);

                notifyLoaded(task, plugin);
            } catch (PluginError.InstallError | PluginError.LoadError e) {
                // Install and load errors are reported as thrown and keep their own codes, such as
                // 3001 or 3003.
                notifyError(task, e);
            } catch (Throwable e) {
                // Any other failure is logged with the file path and reported as install error
                // 4004, carrying the exception message.
                PluginLog.e(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(pluginFilePath).toString(), e);
                notifyError(task, new PluginError.InstallError(new StringBuilder(StringDecoder.decode("")).append(e.getMessage()).toString(),
                        4004));
            }
        } else {
            notifyError(task, new PluginError.InstallError(StringDecoder.decode(""), 2002));
        }
    }

}
