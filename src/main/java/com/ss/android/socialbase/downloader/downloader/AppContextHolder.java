package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the application context, the app-wide download settings and the download cache of the downloader.
 */
public class AppContextHolder {

    public static volatile Context appContext;
    public static volatile JSONObject settingsJson;
    public static volatile DownloadCache downloadCache;
    public static volatile DownloadServiceHandler downloadServiceHandler;
    public static volatile ExecutorService serviceExecutor;
    public static volatile boolean notStickyStart;

    public static Context getAppContext() {
        return appContext;
    }

    public static synchronized void setContext(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static JSONObject getSettingsJson() {
        JSONObject json = settingsJson;
        return json != null ? json : new JSONObject();
    }

    public static DownloadCache getDownloadCache() {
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
}
