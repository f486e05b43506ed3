/*
 * Process-wide entry point that builds the plugin controller (Solder) once from a config, loader,
 * storage and PluginInstaller, then submits plugin tasks to it and retries failed ones. The static
 * listener, if set before the first init, supplies the retry count, silent-update flag and pool
 * size, and it is told of every downloaded file; setting it after init changes only that
 * reporting. executePlugin always calls init, clearPlugin and getPlugin do so when given a
 * context, and getConfig throws until init has run.
 */
package com.kwad.library.solder.lib;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginReporter;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.plugin.PluginUpdater;
import com.kwad.sdk.utils.ThrowableUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 插件框架入口类
 */
public final class PluginManager2 {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile PluginManager2 sInstance = null;

    /**
     * Keys are what isLoaded checks; in this class the only writer is the thread factory, which
     * adds each new worker thread's name with value 1.
     */
    public static Map<String, Integer> sLoadedPlugins = new ConcurrentHashMap<>(8);

    @Nullable
    public static PluginListener2 sListener = null;
    /**
     * Read without a lock elsewhere; it is written last in init, after controller, so reading true
     * guarantees controller is visible.
     */
    public volatile boolean mHasInit = false;
    public Solder controller;

    public static Solder getController(PluginManager2 instance) {
        return instance.controller;
    }

    public static void setListener(PluginListener2 listener) {
        sListener = listener;
    }

    /**
     * Any exception counts as not loaded; ConcurrentHashMap rejects a null key, so a null id
     * returns false.
     */
    public static boolean isLoaded(String id) {
        try {
            return sLoadedPlugins != null && sLoadedPlugins.containsKey(id);
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * The queue is unbounded, so the pool never grows past its core size and the maximum of at
     * least 3 is not reached. Example: no listener gives core 0, and tasks are queued and run one
     * at a time by a single worker the executor starts.
     */
    public static ExecutorService createExecutor(int maxSize) {
        return new ThreadPoolExecutor(
                maxSize,
                Math.max(maxSize, 3),
                60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    public final AtomicInteger poolNumber = new AtomicInteger(1);

                    @Override
                    public final Thread newThread(Runnable r) {
                        Thread thread = new Thread(r);
                        try {
                            String threadName = thread.getName();
                            // Failures here are only logged, so thread creation still succeeds.
                            PluginManager2.getLoadedPlugins().put(threadName, 1);
                        } catch (Throwable t) {
                            PluginLog.e(StringDecoder.decode(""), Log.getStackTraceString(t));
                        }
                        return thread;
                    }
                });
    }

    /**
     * The synchronized check on mHasInit means repeated or concurrent calls build the controller
     * only once.
     */
    private synchronized void init(Context context) {
        if (mHasInit) {
            return;
        }
        PluginConfig config = new PluginConfig.ConfigBuilder()
                .setStorageDir(StringDecoder.decode(""))
                .setMaxRetryCount(sListener != null ? sListener.getMaxRetryCount() : 1)
                .setDebugMode(false)
                .setSilentUpdate(sListener != null && sListener.isSilentUpdate() ? true : false)
                .setExecutorService(createExecutor(sListener != null ? sListener.getCorePoolSize() : 0))
                .setCorePoolSize(sListener != null ? sListener.getCorePoolSize() : 0)
                .build();
        PluginLoader loader = new PluginLoader(context);
        PluginStorage storage = new PluginStorage(context, config);
        PluginUpdater updater = new
                PluginInstaller(context);
        // Forwards each downloaded file to the static listener; if that throws, onDownloadError is
        // called and the error is rethrown as code 2010, which PluginInstaller turns into a failed
        // task. With no listener the file is accepted and the install succeeds.
        updater.setUpdateListener(new PluginUpdater.UpdateListener() {

            @Override
            public final void onFileDownloaded(PluginTask task, final File file)
                    throws PluginError.UpdateError {
                if (PluginManager2.getListener() != null) {
                    try {
                        PluginManager2.getListener().onPluginDownloaded(task.getDownloadUrl(), file);
                    } catch (Throwable t) {
                        PluginManager2.getListener().onDownloadError(task.getDownloadUrl(), t);
                        throw new PluginError.UpdateError(t.getMessage(), 2010);
                    }
                }
            }
        });
        controller = new Solder(loader, updater, storage, config, new PluginReporter());
        mHasInit = true;
    }

    public static PluginManager2 getInstance() {
        if (sInstance == null) {
            synchronized (PluginManager2.class) {
                if (sInstance == null) {
                    sInstance = new PluginManager2();
                }
            }
        }
        return sInstance;
    }

    public static Map getLoadedPlugins() {
        return sLoadedPlugins;
    }

    public static PluginListener2 getListener() {
        return sListener;
    }

    /**
     * Entry of plugin bundle.
     * 多次重试
     */
    public final <P extends Plugin2, R extends PluginTask<P>> void executePlugin(Context context, @NonNull R task, final PluginCallback<P, R> pluginCallback) {
        init(context);
        // The retry limit comes from the config built in init.
        task.setMaxRetry(controller.getConfig().getRetryCount());
        // Wraps the caller's callback: onError passes the error on first, then cancels the task
        // and schedules a retry.
        task.setListener(new ChainedListener<P, R>(pluginCallback, new PluginCallback.CallbackHolder<P, R>()) {
            @Override
            public final void onError(R task, PluginError error) {
                super.onError(task, error);
                PluginLog.e(StringDecoder.decode(""),
                        StringDecoder.decode("") + error.getCode() + StringDecoder.decode("") + error.getMessage());
                PluginManager2.getController(PluginManager2.this).cancelTask(task);

                // An UpdateError waits 1000 ms on the UI thread before retrying and other errors
                // retry with no delay; the task is resubmitted only when task.retry() returns
                // true.
                final boolean isDownloadError = task.getError() instanceof PluginError.UpdateError;

                ThrowableUtils.runOnUiThreadDelay(
                        new Runnable() {
                            @Override
                            public final void run() {
                                if (task.retry()) {
                                    PluginManager2.getController(PluginManager2.this).submit(task, 16);
                                }
                            }
                        }, isDownloadError ? TimeUnit.SECONDS.toMillis(1) : 0);
            }
        });
        controller.submit(task, 16);
    }

    /**
     * Clean files of plugin.
     */
    public final void clearPlugin(final Context context, final String id) {
        // If init has not run and context is null, getConfig below throws a RuntimeException.
        if (!mHasInit && context != null) {
            init(context);
        }
        if (getConfig() != null && getConfig().getExecutor() != null) {
            // Removal runs on the config's executor rather than the caller's thread, and any error
            // it raises is dropped.
            getConfig().getExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        getController(PluginManager2.this).getStorage().removeFile(id);
                    } catch (Throwable t) {
                        Log.getStackTraceString(t);
                    }
                }
            });
        }
    }

    @Nullable
    public final Plugin2 getPlugin(Context context, String id) {
        if (!mHasInit && context != null) {
            init(context);
        }
        // Returns null when no controller exists, which happens only if init never ran.
        return controller != null ? controller.getLoader().getLoadedPlugin(id) : null;
    }

    public final PluginConfig getConfig() {
        if (!mHasInit) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return controller.getConfig();
    }

    /**
     * getCorePoolSize sets both the config's core pool size and the executor built in init.
     */
    public interface PluginListener2 {

        void onPluginDownloaded(String url, File file);

        void onDownloadError(String url, Throwable e);

        int getCorePoolSize();

        /**
         * 获取最大重试次数
         */
        int getMaxRetryCount();

        /**
         * 是否静默更新
         */
        boolean isSilentUpdate();
    }
}
