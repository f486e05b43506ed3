/*
 * Serves as the process-wide entry point of the download library: a lazily created singleton whose
 * constructor wires the context, the downloader, the info cache and the AppDownloadController
 * callbacks. It then offers handler lookup, download-info queries and a set of main-thread
 * methods. None of those methods does its work inline; each wraps its call in a Runnable for
 * TaskRunner.run, which later reaches DownloadEventHub through settingsOf. Construction order
 * matters: the hub and the default handler are set first, init runs next, and adSettings is
 * assigned last.
 */
package com.ss.android.downloadlib;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.ss.android.download.api.DownloadConfigurator;
import com.ss.android.download.api.config.DownloadHandlerProvider;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.listener.DownloadEventCallback;
import com.ss.android.downloadad.api.AdDownloadService;
import com.ss.android.downloadad.api.AdCleanupScheduler;
import com.ss.android.downloadlib.addownload.AdDownloadTask;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.DownloadEventLogger;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.callback.AppDownloadCallback;
import com.ss.android.downloadlib.callback.DownloadEventListener;
import com.ss.android.downloadlib.callback.AdDownloadEventListener;
import com.ss.android.downloadlib.callback.DownloadRetryScheduler;
import com.ss.android.downloadlib.common.TaskRunner;
import com.ss.android.downloadlib.handler.DownloadHandler;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class AppDownloadManager {

    /**
     * Holds the DownloadEventHub that every deferred action is routed to, through getSettings and
     * settingsOf.
     */
    public final DownloadEventHub settings;
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built manager.
     */
    public volatile static AppDownloadManager instance;
    public final AdCleanupScheduler adSettings;
    /**
     * Set at construction, and again by resetStartTime; getStartTime returns it.
     */
    public long startTime;
    public final DownloadConfigurator defaultHandler;
    /**
     * Filled lazily by getAdConfig on its first call.
     */
    public AdDownloadService adConfig;

    private AppDownloadManager(Context context) {
        this.settings = DownloadEventHub.getInstance();
        this.defaultHandler = new DownloadApiImpl();
        startTime = System.currentTimeMillis();
        // Runs before adSettings is assigned and uses the caller's context to wire the library.
        init(context);
        this.adSettings = DownloadEventHandler.getInstance();
    }

    /**
     * Only the first caller's context is used to build the manager; contexts passed to later calls
     * are ignored.
     */
    public static AppDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDownloadManager.class) {
                if (instance == null) {
                    setInstance(new AppDownloadManager(context));
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        // Must come first, because the calls below read DownloadContext.getContext().
        DownloadContext.setContext(context);
        Downloader.getInstance(DownloadContext.getContext());

        // Loads cached infos from storage before the controller is initialized with its callbacks.
        DownloadInfoCache.getInstance().loadFromStorage();

        AppDownloadController.getInstance().initWithCallbacks(DownloadContext.getContext(), StringDecoder.decode(""),

                new AppDownloadCallback(), new AdDownloadEventListener(context), new DownloadStatusHandler());

        // The same DownloadRetryScheduler serves both as the controller's retry scheduler and as
        // the downloader's cache-sync listener.
        DownloadRetryScheduler listener = new DownloadRetryScheduler();
        AppDownloadController.getInstance().setRetryScheduler(listener);
        Downloader.getInstance(context).registerDownloadCacheSyncListener(listener);

        AppDownloadController.getInstance().setReserveWifiListener(new DownloadEventLogger());

        AppContextHolder.setEventListener(new DownloadEventListener());

        AppDownloadController.getInstance().setOptionCallback(DownloadHandler.getInstance());
    }

    private DownloadEventHub getSettings() {
        return settings;
    }

    public DownloadConfigurator getDefaultHandler() {
        return this.defaultHandler;
    }

    /**
     * A provider from DownloadConfigManager gets first claim on the url; when there is no
     * provider, or it cannot handle the url, the default handler is returned.
     */
    public DownloadConfigurator getHandler(String downloadUrl) {
        DownloadConfigManager factory = DownloadConfigManager.getInstance();
        DownloadHandlerProvider download = factory.getHandlerProvider();
        if (download != null && download.canHandle(downloadUrl)) {
            return download.getHandler(downloadUrl);
        }
        return defaultHandler;
    }


    /**
     * For example, ("u", "", true) goes to queryDownloadInfo("u"), while ("u", "", false) or any
     * call with a non-empty ddLinkUrl asks the downloader with both urls.
     */
    public DownloadInfo getDownloadInfo2(String url, String ddLinkUrl, boolean forAd) {
        if (TextUtils.isEmpty(ddLinkUrl) && forAd) {
            return this.queryDownloadInfo(url);
        }
        return Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(url, ddLinkUrl);
    }

    @MainThread
    public void startDownload(final Context context, final int downloadId, final DownloadStatusChangeListener listener, final DownloadModel model) {
        // The arguments are final so the Runnable can capture them; the hub is reached through
        // settingsOf because the Runnable cannot use this class's private getter by name.
        TaskRunner.run(

                new Runnable() {

                    public void run() {
                        settingsOf(AppDownloadManager.this).startDownload(context, downloadId, listener, model);
                    }
                    
                });
    }

    public void registerListener(DownloadEventCallback listener) {
        getSettings().addListener(listener);
    }

    @MainThread
    public void releaseHandler(final String pkgName, final int versionCode) {
        TaskRunner.run(new Runnable() {

            public void run() {
                settingsOf(AppDownloadManager.this).releaseHandler(pkgName, versionCode);
            }
        });
    }

    @MainThread
    public void sendEvent(final String eventTag, final long downloadId, final int testMode,
                          final DownloadEventConfig downloadEventConfig, final DownloadController downloadController) {
        TaskRunner.run(new Runnable() {

            public void run() {
                settingsOf(AppDownloadManager.this).bindEventConfig(eventTag, downloadId, testMode, downloadEventConfig, downloadController);
            }
        });
    }

    @MainThread
    public void sendEventWithListener(final String eventTag, final long downloadId, final int testMode,
                                      final DownloadEventConfig downloadEventConfig, final DownloadController downloadController,
                                      final IDownloadButtonClickListener listener) {
        TaskRunner.run(new Runnable() {

            public void run() {
                settingsOf(AppDownloadManager.this).bindEventConfigWithButton(eventTag, downloadId, testMode, downloadEventConfig, downloadController, listener);
            }
        });
    }

    @MainThread
    public void sendEventWithItemListener(final String tag, final long id, final int type,
                                          final DownloadEventConfig config, final DownloadController controller,
                                          final OnItemClickListener itemClickListener, final IDownloadButtonClickListener buttonClickListener) {
        TaskRunner.run(new Runnable() {

            public void run() {
                settingsOf(AppDownloadManager.this).bindEventConfigFull(tag, id, type, config, controller, itemClickListener, buttonClickListener);
            }
        });
    }

    @MainThread
    public void setDownloadFlag(final String eventTag, final boolean flag) {
        TaskRunner.run(new Runnable() {

            public void run() {
                settingsOf(AppDownloadManager.this).setHandlerFlag(eventTag, flag);
            }
        });
    }

    /** Hands the action (1 or 2) to the running download handler of the url, if there is one. */
    @MainThread
    public void setDownloadStatus(final String url, final int action) {
        TaskRunner.run(new Runnable() {

            public void run() {
                // The handler is looked up when the Runnable runs, not when setDownloadStatus is
                // called.
                AdDownloadTask handler = settingsOf(AppDownloadManager.this).getHandler(url);
                if (handler != null) {
                    handler.performAction(action);
                }
            }
        });
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Replaces the instance without a check and returns it; getInstance calls it only while
     * holding the class lock.
     */
    public static AppDownloadManager setInstance(AppDownloadManager manager) {
        instance = manager;
        return manager;
    }

    /**
     * Static bridge that the anonymous Runnables use to reach the private getSettings.
     */
    public static DownloadEventHub settingsOf(AppDownloadManager manager) {
        return manager.getSettings();
    }

    public DownloadInfo queryDownloadInfo(String downloadUrl) {
        // A null or empty url returns null without querying the controller.
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        }
        return AppDownloadController.getInstance().findDownloadInfo(DownloadContext.getContext(), downloadUrl);
    }

    public void resetStartTime() {
        startTime = System.currentTimeMillis();
    }


    public AdCleanupScheduler getAdSettings() {
        return adSettings;
    }

    public AdDownloadService getAdConfig() {
        // Created on the first call and reused after that.
        if (adConfig == null) {
            adConfig = AdDownloadHandler.getInstance();
        }
        return adConfig;
    }

    public String getDownloadDir() {
        return DownloadContext.getDownloadDir();
    }

    public void release() {
        // Only delegates the clearing to TaskExecutors; the singleton instance and its fields are
        // left as they are.
        TaskExecutors.getInstance().clearDownloadData2();

    }

}
