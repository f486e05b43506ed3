package com.ss.android.downloadlib.addownload;

import android.content.Context;

import com.ss.android.downloadlib.exception.ExceptionLogger;

import org.json.JSONObject;

/**
 * Application context and settings of the ad download library.
 */
public class DownloadContext {

    public static Context context;
    public static JSONObject settings;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static JSONObject getSettings() {
        JSONObject json = settings;
        return json != null ? json : new JSONObject();
    }

    /** Reports the exceptions of the library. */
    public static ExceptionLogger getMonitor() {
        return ExceptionLogger.getInstance();
    }
}
