/*
 * Downloads and loads a native TK runtime as a plugin through SolderApi, choosing a lite or full
 * variant and arm64 or arm settings. load builds a PluginMeta from SdkConfig URLs, falling back to
 * built-in values, and resolves the URL through IdcManager. It attaches the class loader of the
 * named plugin loader when one exists. The callback it passes forwards outcomes to the
 * SoLoadListener and reports download progress through TkLoggerReporter. Static fields hold the
 * in-progress flag, the download start time shared by the downloading and downloaded callbacks,
 * and the cached variant choice.
 */
package com.kwad.components.offline.tkloader;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.loader.PluginLoader;
import com.kwad.library.solder.core.SolderApi;
import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.meta.PluginMeta;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.task.DownloadPluginTask;
import com.kwad.sdk.core.config.ConfigItems;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.StringUtil;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TKSoLoader {
    /**
     * The extras-map keys are built once, at class initialization, by formatting decoded pieces
     * with StringUtil.
     */
    public static final String keyAbi = StringUtil.format(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final String keyFullSoName = StringUtil.format(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final String keyFullVersion = StringUtil.format(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final String keyLiteSoName = StringUtil.format(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final String keyLiteVersion = StringUtil.format(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final String keyMeta = StringUtil.format(StringDecoder.decode(""), StringDecoder.decode(""));
    public static final String keyRuntime = StringUtil.format(StringDecoder.decode(""), StringDecoder.decode(""));
    /**
     * Marks a load as started; once it is set, load returns at once without starting another
     * plugin load.
     */
    public static final AtomicBoolean loading = new AtomicBoolean(false);
    public static long downloadStartTime;
    /**
     * Null until useTkLite first runs; after that, useTkLite returns this cached value instead of
     * rereading the config switch.
     */
    public static Boolean useTkLiteCache = null;

    public static void load(Context context, @NonNull final SoLoadListener soLoadListener) {
        // A caller arriving while the flag is set gets no listener callback from this call.
        if (loading.get()) {
            return;
        }
        loading.set(true);
        HashMap<String, String> hashMap = new HashMap<>();
        // Read once here; every variant-specific value below follows this single choice.
        boolean useTkLite = useTkLite();
        String downloadUrl;
        String pluginId;
        String pluginName;
        String metaKey;
        String metaValue;
        // Both ABI branches fill the same keys in the same order; they differ in which SdkConfig
        // URL getter they read.
        if (AbiUtil.isArm64(context)) {
            downloadUrl = SdkConfig.getArm64SoDownloadUrl();
            // A configured URL wins, and a null or empty one falls back to a built-in value chosen
            // by variant.
            if (TextUtils.isEmpty(downloadUrl)) {
                downloadUrl = StringDecoder.decode(useTkLite ? "" : "");
            }
            pluginId = StringDecoder.decode(useTkLite ? "" : "");
            pluginName = StringDecoder.decode(useTkLite ? "" : "");
            String soNameKey;
            String soName;
            // Only one of the lite and full version keys is put, so the extras never hold both.
            if (useTkLite) {
                hashMap.put(keyLiteVersion, StringDecoder.decode(""));
                soNameKey = keyLiteSoName;
                soName = "";
            } else {
                hashMap.put(keyFullVersion, StringDecoder.decode(""));
                soNameKey = keyFullSoName;
                soName = "";
            }
            hashMap.put(soNameKey, StringDecoder.decode(soName));
            hashMap.put(keyAbi, StringDecoder.decode(""));
            hashMap.put(keyRuntime, StringDecoder.decode(""));
            metaKey = keyMeta;
            metaValue = "";
        } else {
            downloadUrl = SdkConfig.getArmSoDownloadUrl();
            if (TextUtils.isEmpty(downloadUrl)) {
                downloadUrl = StringDecoder.decode(useTkLite ? "" : "");
            }
            pluginId = StringDecoder.decode(useTkLite ? "" : "");
            pluginName = StringDecoder.decode(useTkLite ? "" : "");
            String soNameKey;
            String soName;
            if (useTkLite) {
                hashMap.put(keyLiteVersion, StringDecoder.decode(""));
                soNameKey = keyLiteSoName;
                soName = "";
            } else {
                hashMap.put(keyFullVersion, StringDecoder.decode(""));
                soNameKey = keyFullSoName;
                soName = "";
            }
            hashMap.put(soNameKey, StringDecoder.decode(soName));
            hashMap.put(keyAbi, StringDecoder.decode(""));
            hashMap.put(keyRuntime, StringDecoder.decode(""));
            metaKey = keyMeta;
            metaValue = "";
        }
        hashMap.put(metaKey, StringDecoder.decode(metaValue));
        PluginMeta pluginMeta = new PluginMeta();
        // The result of resolveUrl, not the raw chosen URL, is what gets stored.
        pluginMeta.downloadUrl = IdcManager.getInstance().resolveUrl(downloadUrl);
        pluginMeta.installed = true;
        pluginMeta.pluginId = pluginId;
        pluginMeta.version = StringDecoder.decode(useTkLite ? "" : "");
        pluginMeta.updateOnly = false;
        pluginMeta.pluginName = pluginName;
        pluginMeta.extras = hashMap;
        PluginLoader loader = SolderApi.getPluginLoader(context, StringDecoder.decode(""));
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + loader);
        // instanceof also rejects null, so a missing loader leaves classLoader unset instead of
        // throwing.
        if (loader instanceof PluginLoader) {
            pluginMeta.classLoader = loader.getPluginClassLoader();
        }
        // Each public override casts the PluginTask to DownloadPluginTask and delegates to a
        // private helper, so a task of another type would throw ClassCastException.
        SolderApi.loadPlugin(context, pluginMeta, new PluginCallback.CallbackHolder() {
            private void onStart(DownloadPluginTask task) {
                super.onStart(task);
            }

            private void onError(DownloadPluginTask task, PluginError pluginError) {
                // The listener hears every error, but the failure report (download state 2) is
                // sent only when the task's state is 1.
                soLoadListener.onFailed(pluginError.getCode(), pluginError);
                if (task.getState() == 1) {
                    TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(""),
                            new TKDownloadMsg().setRetryCount(task.getRetryCount())
                                    .setErrorReason(String.valueOf(pluginError.getCode()))
                                    .setDownloadState(2).toJson());
                }
            }

            private void onUpdate(DownloadPluginTask task) {
                super.onDownloading(task);
                soLoadListener.onPreUpdate();
                // onDone subtracts this start time from the later elapsed realtime.
                // elapsedRealtime keeps counting through deep sleep and ignores wall-clock
                // changes.
                TKSoLoader.setDownloadStartTime(SystemClock.elapsedRealtime());
                TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(""),
                        new TKDownloadMsg().setDownloadState(0).setRetryCount(task.getRetryCount())
                                .setThreadPoolCoreSize(task.getStorage().getConfig().getCorePoolSize()).toJson());
            }

            private void onDone(DownloadPluginTask task) {
                super.onDownloaded(task);
                // Success (download state 1) is reported only for task state 4. If no downloading
                // callback ran first, downloadStartTime still holds its old value, such as 0 on a
                // first load, so the reported time would be the whole elapsed realtime.
                if (task.getState() == 4) {
                    TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(""),
                            new TKDownloadMsg().setRetryCount(task.getRetryCount())
                                    .setDownloadTime(SystemClock.elapsedRealtime() - TKSoLoader.getDownloadStartTime())
                                    .setDownloadState(1)
                                    .setThreadPoolCoreSize(task.getStorage().getConfig().getCorePoolSize()).toJson());
                }
            }

            private void notifyLoaded() {
                soLoadListener.onLoaded();
            }

            @Override
            public final void onLoaded(PluginTask pluginTask, Plugin2 plugin) {
                // Only this path tells the listener the load succeeded; the download events give
                // it just onPreUpdate.
                notifyLoaded();
            }

            @Override
            public final void onError(PluginTask pluginTask, PluginError pluginError) {
                onError((DownloadPluginTask) pluginTask, pluginError);
            }

            @Override
            public final void onDownloaded(PluginTask pluginTask) {
                onDone((DownloadPluginTask) pluginTask);
            }

            @Override
            public final void onDownloading(PluginTask pluginTask) {
                onUpdate((DownloadPluginTask) pluginTask);
            }

            @Override
            public final void onStart(PluginTask pluginTask) {
                onStart((DownloadPluginTask) pluginTask);
            }
        });
    }

    public static long setDownloadStartTime(long j) {
        downloadStartTime = j;
        return j;
    }

    public static long getDownloadStartTime() {
        return downloadStartTime;
    }

    public static boolean useTkLite() {
        if (useTkLiteCache == null) {
            // Lite is used whenever the full switch is not enabled; for example, switch off gives
            // true, and that result is cached for later calls.
            useTkLiteCache = Boolean.valueOf(!SdkConfig.isEnabled(ConfigItems.tkFullSwitch));
        }
        return useTkLiteCache.booleanValue();
    }
}
