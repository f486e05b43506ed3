/*
 * Decides whether the app can install downloaded packages and reports outcomes as codes, 0 meaning
 * the step may go on and 1 that it may not. The unknown-sources check uses the per-app grant on
 * Android 8.0 and later and RomUtils' secure-setting check below that, while the direct strategy
 * always asks RomUtils. tryAutoInstall writes its outcome into the given JsonDownloadInfo and then
 * hands it to the single static listener set by setResultListener, so a listener set later misses
 * earlier results.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.ss.android.socialbase.appdownloader.check.RomUtils;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import org.json.JSONObject;

/**
 * The install strategies of the app downloader: whether the app may install packages, and the steps that
 * take over an install when it may not; the listener hears the result of each.
 */
public class AppInstallHelper {

    /** Told of the result of an install step of a download. */
    public interface ResultListener {
        void onResult(DownloadInfo downloadInfo, JsonDownloadInfo jsonDownloadInfo);
    }

    /** The outcome of a strategy: code 0 when it may go on, else why not. */
    public static class Result {
        public final int code;

        public Result(int code) {
            this.code = code;
        }
    }

    /**
     * One static listener for the whole process; a new set replaces the old one, and null stops
     * the reports.
     */
    private static ResultListener resultListener;

    public static void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    /** The app may install packages: unknown sources are allowed for it. */
    @SuppressWarnings("deprecation")
    public static boolean isUnknownSourceAllowed(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // canRequestPackageInstalls reports the per-app install-unknown-apps grant that
            // Android 8.0 introduced.
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return RomUtils.isSecureSettingAllowed(context);
    }

    /** An install waits for Wi-Fi: true when the device is on it. */
    public static boolean isInstallReady(Context context) {
        return DownloadUtils.isWifiConnected(context);
    }

    /** 0 when the download may be saved to the shared storage, 1 when that is not mounted. */
    public static int resolveInstallCode(DownloadSettings settings) {
        // Only the mount state of the external storage decides the code; a read-only mount also
        // gives 1, since only MEDIA_MOUNTED matches.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 0 : 1;
    }

    /** Installing by the package needs unknown sources allowed: 0 when they are, 1 when not. */
    public static Result tryInstallByPackage(JSONObject strategy, DownloadSettings settings) {
        return new Result(isUnknownSourceAllowed(AppContextHolder.getAppContext()) ? 0 : 1);
    }

    /** Installing directly needs the system-wide unknown-sources setting: 0 when it is on, 1 when not. */
    public static Result tryInstallDirectly(JSONObject strategy, DownloadSettings settings) {
        return new Result(RomUtils.isSecureSettingAllowed(AppContextHolder.getAppContext()) ? 0 : 1);
    }

    /** Automatic install is possible when unknown sources are allowed; the listener hears the attempt. */
    public static boolean tryAutoInstall(Context context, DownloadInfo downloadInfo, JSONObject strategy, int code, JsonDownloadInfo jsonDownloadInfo) {
        // A nonzero incoming code blocks the install without checking permissions;
        // jsonDownloadInfo must be non-null since its status is written unconditionally.
        boolean allowed = code == 0 && isUnknownSourceAllowed(context);
        jsonDownloadInfo.status = allowed ? 0 : 1;
        // The listener hears only downloads with a DownloadInfo, and hears refusals as well as
        // successes, told apart by status 0 or 1.
        if (resultListener != null && downloadInfo != null) {
            resultListener.onResult(downloadInfo, jsonDownloadInfo);
        }
        return allowed;
    }

    /** The launch strategies sit in hidden settings no caller shows: none takes the launch over, it goes on as usual. */
    public static boolean handleInstallStrategies(Context context, DownloadInfo downloadInfo, Intent launchIntent, boolean fromNotification) {
        return false;
    }
}
