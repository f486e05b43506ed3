/*
 * Global configuration of the ad download library, kept entirely in static fields. The host stores
 * its application context, the configs and optional hooks through the setters or directly, and the
 * other library classes read them through the getters. Some getters create a default on first use
 * and keep it (permission handler, app info), while others return null until the host sets a
 * value, so callers must check. isConfigValid tells whether the four required configs are present,
 * and setContext must run before anything that reads the context, such as getDownloadDir.
 */
package com.ss.android.downloadlib.addownload;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.ss.android.download.api.config.ApkRenameHandler;
import com.ss.android.download.api.config.AppLinkListener;
import com.ss.android.download.api.config.AdEventListener;
import com.ss.android.download.api.config.AppStatusProvider;
import com.ss.android.download.api.config.CheckInterceptor;
import com.ss.android.download.api.config.DownloadConfig;
import com.ss.android.download.api.config.Encryptor;
import com.ss.android.download.api.config.EventConfig;
import com.ss.android.download.api.config.InstallInterceptor;
import com.ss.android.download.api.config.ItemClickDispatcher;
import com.ss.android.download.api.config.LogConfig;
import com.ss.android.download.api.config.MonitorConfig;
import com.ss.android.download.api.config.NetworkConfig;
import com.ss.android.download.api.config.OpenMonitor;
import com.ss.android.download.api.config.PermissionHandler;
import com.ss.android.download.api.config.ResumeHandler;
import com.ss.android.download.api.config.SpaceHandler;
import com.ss.android.download.api.config.UiConfig;
import com.ss.android.download.api.config.UrlOpener;
import com.ss.android.download.api.model.AppInfo;
import com.ss.android.download.api.permission.PermissionHelper;
import com.ss.android.downloadlib.exception.ExceptionLogger;

import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Application context and settings of the ad download library.
 */
public class DownloadContext {

    /**
     * When stored through setContext this is the application context where one exists; it stays
     * null until then.
     */
    public static Context context;
    public static JSONObject settings;
    public static DownloadConfig downloadConfig;
    public static EventConfig eventConfig;
    public static NetworkConfig networkConfig;
    public static PermissionHandler permissionHandler;
    public static UiConfig uiConfig;
    public static LogConfig logConfig;
    public static MonitorConfig monitorConfig;
    public static AppInfo appInfo;
    public static String multiProcessSp;
    public static ExceptionLogger exceptionLogger;
    /** Host hooks; each stays null until the host sets it. */
    public static UrlOpener urlOpener;
    public static ApkRenameHandler apkRenameHandler;
    public static SpaceHandler spaceHandler;
    public static AppStatusProvider appStatusProvider;
    public static OpenMonitor openMonitor;
    public static AppLinkListener appLinkListener;
    public static ResumeHandler resumeHandler;
    public static AdEventListener eventListener;
    public static ItemClickDispatcher dispatcher;
    public static CheckInterceptor checkInterceptor;
    public static InstallInterceptor installInterceptor;
    public static Encryptor encryptor;
    /**
     * Null until bindActivity runs; the activity may be collected at any time, so get() can yield
     * null.
     */
    public static WeakReference<Activity> activityRef;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        // A null context is ignored, so an earlier stored context stays in place.
        if (ctx != null) {
            // Storing the application context rather than an activity keeps the activity from
            // being held; when getApplicationContext yields null the given context is stored as
            // is.
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static JSONObject getSettings() {
        // Read once into a local, so a concurrent reset of the field cannot turn it null between
        // the check and the return.
        JSONObject json = settings;
        // Never returns null: without settings a fresh empty object comes back, so anything
        // written into it is not kept.
        return json != null ? json : new JSONObject();
    }

    /** Reports the exceptions of the library. */
    public static ExceptionLogger getMonitor() {
        // Always the shared ExceptionLogger instance, whatever setExceptionLogger stored;
        // getExceptionLogger is the accessor that prefers the stored one.
        return ExceptionLogger.getInstance();
    }

    public static void setDownloadConfig(DownloadConfig config) {
        downloadConfig = config;
    }

    public static DownloadConfig getDownloadConfig() {
        return downloadConfig;
    }

    public static void setEventConfig(EventConfig config) {
        eventConfig = config;
    }

    /** The host's event sink; null until the host sets one. */
    public static EventConfig getEventLogger() {
        return eventConfig;
    }

    public static void setNetworkConfig(NetworkConfig config) {
        networkConfig = config;
    }

    public static NetworkConfig getNetwork() {
        return networkConfig;
    }

    public static void setPermissionHandler(PermissionHandler handler) {
        permissionHandler = handler;
    }

    /** The host's permission handler, else the library's own. */
    public static PermissionHandler getPermissionManager() {
        // The first call without a host handler creates a PermissionHelper and keeps it in the
        // field, so later calls return that same object until setPermissionHandler replaces it.
        if (permissionHandler == null) {
            permissionHandler = new PermissionHelper();
        }
        return permissionHandler;
    }

    public static void setUiConfig(UiConfig config) {
        uiConfig = config;
    }

    public static UiConfig getUiFactory() {
        return uiConfig;
    }

    public static void setLogConfig(LogConfig config) {
        logConfig = config;
    }

    public static void setMonitorConfig(MonitorConfig config) {
        monitorConfig = config;
    }

    public static void setAppInfo(AppInfo info) {
        appInfo = info;
    }

    public static AppInfo getAppInfo() {
        // The same lazy default as the permission handler: one empty AppInfo is created and then
        // returned on every call, so changes made to it persist.
        if (appInfo == null) {
            appInfo = new AppInfo();
        }
        return appInfo;
    }

    public static void setMultiProcessSp(String name) {
        multiProcessSp = name;
    }

    public static void setExceptionLogger(ExceptionLogger logger) {
        exceptionLogger = logger;
    }

    public static ExceptionLogger getExceptionLogger() {
        // Falls back to the shared ExceptionLogger instance when the host gave none.
        return exceptionLogger != null ? exceptionLogger : ExceptionLogger.getInstance();
    }

    /** The host handed over the configs the library cannot work without. */
    public static boolean isConfigValid() {
        // The log and monitor configs and the hooks are not part of this check; any one of the
        // four being null makes it false.
        return downloadConfig != null && eventConfig != null && networkConfig != null && uiConfig != null;
    }

    public static UrlOpener getUrlOpener() {
        return urlOpener;
    }

    /**
     * Hands out the rename handler under this name; it is null until set.
     */
    public static ApkRenameHandler getAdConfig() {
        return apkRenameHandler;
    }

    public static SpaceHandler getSpaceHandler() {
        return spaceHandler;
    }

    public static AppStatusProvider getAppStatusProvider() {
        return appStatusProvider;
    }

    public static OpenMonitor getOpenMonitor() {
        return openMonitor;
    }

    public static AppLinkListener getAppLinkListener() {
        return appLinkListener;
    }

    public static ResumeHandler getResumeHandler() {
        return resumeHandler;
    }

    public static AdEventListener getEventListener() {
        return eventListener;
    }

    public static ItemClickDispatcher getDispatcher() {
        return dispatcher;
    }

    public static CheckInterceptor getCheckInterceptor() {
        return checkInterceptor;
    }

    public static InstallInterceptor getInstallInterceptor() {
        return installInterceptor;
    }

    public static Encryptor getEncryptor() {
        return encryptor;
    }

    /** Keeps the library's current delegate activity (weakly). */
    public static void bindActivity(Activity activity) {
        // A weak reference, so the library never keeps a finished activity from being collected;
        // passing null stores a reference to null.
        activityRef = new WeakReference<>(activity);
    }

    /** The context the downloader looks up the running downloads with: the app's. */
    public static Context getDownloadingTarget() {
        // Reads the same field as getContext, so it is null before setContext.
        return context;
    }

    /** The library's download folder: the app's external files Downloads folder, null when there is none. */
    public static String getDownloadDir() {
        // Without a context there is no folder to ask for.
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir yields null when external storage is not available, and then null is
        // returned.
        return dir == null ? null : dir.getAbsolutePath();
    }
}
