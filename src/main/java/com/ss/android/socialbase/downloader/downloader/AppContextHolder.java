/*
 * Process-wide statics of the downloader: the context, settings and hooks the host sets, plus
 * shared services that are each made on first use. Lazy getters check a volatile field, then check
 * it again while holding the AppContextHolder.class lock, so at most one instance of each service
 * is made and other threads see it fully built. Every worker-style executor points at one cached
 * pool (controller(), getChunkExecutor, getExecutor, getExecutorService, submit). Service starts,
 * database writes and scheduled jobs each get a single thread of their own. getAppContext returns
 * null until setContext has run.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.constants.DownloadStage;
import com.ss.android.socialbase.downloader.exception.ExceptionHandler;
import com.ss.android.socialbase.downloader.exception.TranslatedException;
import com.ss.android.socialbase.downloader.monitor.MonitorEventListener;
import com.ss.android.socialbase.downloader.monitor.MonitorReporter;

import com.ss.android.socialbase.downloader.depend.DownloadInterceptor;
import com.ss.android.socialbase.downloader.impls.DownloadDispatcher;
import com.ss.android.socialbase.downloader.impls.DownloadKeyHasher;
import com.ss.android.socialbase.downloader.impls.DownloadManagerImpl;
import com.ss.android.socialbase.downloader.impls.TaskDispatcher;
import com.ss.android.socialbase.downloader.impls.OkHttpDownloadService;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the application context, the app-wide download settings and the download cache of the downloader.
 */
public class AppContextHolder {

    public static volatile Context appContext;
    public static volatile JSONObject settingsJson;
    public static volatile DownloadCache downloadCache;
    public static volatile DownloadServiceHandler downloadServiceHandler;
    public static volatile ExecutorService serviceExecutor;
    public static volatile ExecutorService workerPool;
    public static volatile ExecutorService dbExecutor;
    public static volatile OkHttpClient okHttpClient;
    public static volatile IDownloadHttpService httpService;
    public static volatile DownloadDispatcher downloadDispatcher;
    public static volatile WifiReserveHandler wifiReserveHandler;
    /**
     * Zero until the host sets it.
     */
    public static volatile int notificationId;
    /**
     * Defaults to true, so delayed starts are allowed until the host turns them off.
     */
    public static volatile boolean delayedServiceStart = true;
    public static volatile ScheduledExecutorService scheduler;
    public static volatile boolean notStickyStart;
    /**
     * False unless the host sets it, so by default isMultiProcessEnabled and DownloadProcessRouter
     * treat every download as running in this process.
     */
    public static volatile boolean multiProcessEnabled;
    public static volatile ExceptionHandler exceptionHandler;
    public static volatile controller controller;
    public static volatile MonitorEventListener monitorEventListener;
    public static volatile MonitorReporter monitorReporter;
    public static volatile boolean compatMode;
    public static volatile RemoteCacheProvider remoteCacheProvider;
    public static volatile DownloadStage stage;
    public static volatile KeyHasher idGenerator;
    /**
     * A plain ArrayList that is handed out as it is, so every reader and writer shares this one
     * list.
     */
    public static final List<DownloadInterceptor> downloadInterceptors = new ArrayList<>();

    public static Context getAppContext() {
        return appContext;
    }

    public static synchronized void setContext(Context context) {
        // Only the first non-null context is kept. The application context is preferred, so no
        // short-lived context is held for the life of the process, and the given context is used
        // only when it has none.
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static JSONObject getSettingsJson() {
        // The field is read into a local once, so the check and the return see the same object.
        // While no settings are set, each call gets a new empty object, so writes to it are not
        // kept.
        JSONObject json = settingsJson;
        return json != null ? json : new JSONObject();
    }

    /** The downloads of this process: the download manager, made on first use. */
    public static DownloadCache getDownloadCache() {
        if (downloadCache == null) {
            synchronized (AppContextHolder.class) {
                // Checked again under the lock so that two threads racing here make one manager,
                // not two.
                if (downloadCache == null) {
                    downloadCache = new DownloadManagerImpl();
                }
            }
        }
        return downloadCache;
    }

    public static DownloadServiceHandler getDownloadServiceHandler() {
        return downloadServiceHandler;
    }

    /** Runs the download service's start commands off the main thread, one after another. */
    public static ExecutorService getServiceExecutor() {
        if (serviceExecutor == null) {
            synchronized (AppContextHolder.class) {
                if (serviceExecutor == null) {
                    serviceExecutor = Executors.newSingleThreadExecutor();
                }
            }
        }
        return serviceExecutor;
    }

    public static boolean useNotStickyStart() {
        return notStickyStart;
    }

    /** Whether downloads run in a separate downloader process. */
    public static boolean isMultiProcessEnabled() {
        return multiProcessEnabled;
    }

    /** The host's exception handler; without one, no exception is translated or handled. */
    public static ExceptionHandler getExceptionHandler() {
        ExceptionHandler handler = exceptionHandler;
        // While no handler is set, each call builds a new anonymous one, so callers never receive
        // null.
        return handler != null ? handler : new ExceptionHandler() {
            @Override
            public TranslatedException translate(Throwable t, String message) {
                return null;
            }

            @Override
            public boolean canHandle(Throwable t) {
                return false;
            }
        };
    }

    public static controller getController() {
        return controller;
    }

    public static MonitorEventListener getMonitorEventListener() {
        return monitorEventListener;
    }

    public static MonitorReporter getMonitorReporter() {
        return monitorReporter;
    }

    /** The downloader's shared pool of worker threads (readers, writers): a thread for each job, idle ones reused. */
    public static ExecutorService controller() {
        if (workerPool == null) {
            synchronized (AppContextHolder.class) {
                if (workerPool == null) {
                    // A cached pool adds a thread whenever none is idle and drops threads that
                    // stay idle for sixty seconds, so concurrent downloads do not wait for each
                    // other.
                    workerPool = Executors.newCachedThreadPool();
                }
            }
        }
        return workerPool;
    }

    /** Where the workers of a segmented download run: the shared pool. */
    public static ExecutorService getChunkExecutor() {
        // The same pool as controller(), so segment workers share threads with every other
        // downloader job.
        return controller();
    }

    /** A builder with the downloader's timeouts, for clients of their own. */
    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        // Returns a new builder on every call, with 30-second connect, read and write timeouts, so
        // a caller may change it without touching the shared client.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }

    /** The client the downloader's requests share. */
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (AppContextHolder.class) {
                if (okHttpClient == null) {
                    // Built once from the same builder, so it carries the same 30-second timeouts.
                    okHttpClient = getOkHttpClientBuilder().build();
                }
            }
        }
        return okHttpClient;
    }

    /** The HTTP stack downloads go through: the host's if it set one, else the OkHttp one. */
    public static IDownloadHttpService getDownloadHttpService() {
        if (httpService == null) {
            synchronized (AppContextHolder.class) {
                if (httpService == null) {
                    // Reached only while the field is null; whatever was stored there before the
                    // first call is kept.
                    httpService = new OkHttpDownloadService();
                }
            }
        }
        return httpService;
    }

    /** Runs background jobs of the downloader: the shared pool. */
    public static ExecutorService getExecutor() {
        return controller();
    }

    /** What runs the tasks the download service is handed: the task dispatcher, made on first use. */
    public static DownloadDispatcher getDownloadDispatcher() {
        if (downloadDispatcher == null) {
            synchronized (AppContextHolder.class) {
                if (downloadDispatcher == null) {
                    // A TaskDispatcher is made only if no other dispatcher was stored in the field
                    // first.
                    downloadDispatcher = new TaskDispatcher();
                }
            }
        }
        return downloadDispatcher;
    }

    /** Where download runnables run: the shared pool. */
    public static ExecutorService getExecutorService() {
        return controller();
    }

    public static void setResumeHandler(WifiReserveHandler handler) {
        // Stores the handler in wifiReserveHandler, the field that getWifiReserveHandler reads.
        wifiReserveHandler = handler;
    }

    /** Makes ids from url and save path; the md5 hasher unless the host gave one. */
    public static KeyHasher getIdGenerator() {
        if (idGenerator == null) {
            synchronized (AppContextHolder.class) {
                if (idGenerator == null) {
                    idGenerator = new DownloadKeyHasher();
                }
            }
        }
        return idGenerator;
    }

    public static int generateDownloadId(String url, String path) {
        return getIdGenerator().hash(url, path);
    }

    /** Interceptors the host registered for every download. */
    public static List<DownloadInterceptor> getDownloadInterceptors() {
        return downloadInterceptors;
    }

    public static WifiReserveHandler getWifiReserveHandler() {
        return wifiReserveHandler;
    }

    /** Id of the notification the download service shows while in the foreground. */
    public static int getNotificationId() {
        return notificationId;
    }

    /** Whether the downloader's receiver may start its service a while after a system broadcast. */
    public static boolean allowDelayedServiceStart() {
        return delayedServiceStart;
    }

    public static ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        if (scheduler == null) {
            synchronized (AppContextHolder.class) {
                if (scheduler == null) {
                    // A single scheduler thread runs every delayed job in turn, so a slow job
                    // holds back the jobs due after it.
                    scheduler = Executors.newSingleThreadScheduledExecutor();
                }
            }
        }
        return scheduler.schedule(runnable, delay, unit);
    }

    public static Future<?> submit(Runnable runnable) {
        // Runs on the shared cached pool, not on the scheduler; the returned Future lets a caller
        // wait for the job or cancel it.
        return controller().submit(runnable);
    }

    /** Whether the host gave a cache handler that keeps downloads in another process. */
    public static boolean isRemoteCacheEnabled() {
        // Only whether a provider is set counts; no handler is created here.
        return remoteCacheProvider != null;
    }

    public static RemoteCacheProvider getRemoteCacheProvider() {
        return remoteCacheProvider;
    }

    public static void setStage(DownloadStage newStage) {
        // Overwrites the stage without any check, so the last caller wins.
        stage = newStage;
    }

    /** Makes the cache handler that keeps downloads in another process. */
    public interface RemoteCacheProvider {

        /**
         * The callback passed in lets the remote handler ask to be replaced by a local one.
         */
        DownloadCacheHandler create(FallbackCallback callback);

        /** Told when the remote cache fails and a local one must take its place. */
        interface FallbackCallback {
            void onFallback();
        }
    }

    /** The host's reporter of the downloader's monitor events. */
    public static void setEventListener(MonitorReporter reporter) {
        // Sets monitorReporter, which getMonitorReporter reads; monitorEventListener is a separate
        // field and is left unchanged.
        monitorReporter = reporter;
    }

    /** Runs the writes to the downloads' database one after another, off the caller's thread. */
    public static ExecutorService getDbExecutor() {
        if (dbExecutor == null) {
            synchronized (AppContextHolder.class) {
                if (dbExecutor == null) {
                    // A single thread keeps database writes in the order they were submitted.
                    dbExecutor = Executors.newSingleThreadExecutor();
                }
            }
        }
        return dbExecutor;
    }

    public static void runOnDbThread(Runnable runnable) {
        // Returns at once without waiting; runnables run on the database thread in the order they
        // were given.
        getDbExecutor().execute(runnable);
    }

    /** The download service was asked to act: it starts in the foreground if it is not running yet. */
    public static void onServiceAction() {
        DownloadServiceHandler handler = getDownloadServiceHandler();
        // Does nothing when no service handler is set.
        if (handler != null) {
            handler.ensureStarted();
        }
    }

    /** The device's system asks for the compatible mode of the downloader. */
    public static void setCompatMode(boolean compat) {
        // Only stored here; readers take compatMode straight from the field.
        compatMode = compat;
    }
}
