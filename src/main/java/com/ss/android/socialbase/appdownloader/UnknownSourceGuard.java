/*
 * Keeps one shared guard that either starts an install or, when the app may not install packages,
 * opens the system screen that grants that permission. A weakly held activity records the
 * explaining screen. setActivity stores it, and takeActivity hands it out once and then forgets
 * it, so onDownloadStatus finishes it at most once per setActivity.
 */
package com.ss.android.socialbase.appdownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.lang.ref.WeakReference;

/**
 * Guards installs from unknown sources: asks the system for that permission before an install
 * when the app may not install packages yet, and keeps the screen that explains it so that it
 * is closed when the install goes on.
 */
public class UnknownSourceGuard {

    public static final UnknownSourceGuard INSTANCE = new UnknownSourceGuard();

    /**
     * Weak so that the guard, which lives as long as the class, does not keep a finished activity
     * in memory; get() returns null once the activity is collected.
     */
    public WeakReference<Activity> activityRef;

    public static UnknownSourceGuard getInstance() {
        return INSTANCE;
    }

    /** The explaining screen now showing. */
    public void setActivity(Activity activity) {
        activityRef = activity == null ? null : new WeakReference<>(activity);
    }

    /** The explaining screen, if one is showing; it is no longer kept. */
    public Activity takeActivity() {
        Activity activity = activityRef == null ? null : activityRef.get();
        activityRef = null;
        return activity;
    }

    /**
     * Installs download {@code downloadId} when the app may install packages; else opens the system
     * screen that allows it (1 when it opened, 0 when it could not).
     */
    public int requestInstall(Context context, int downloadId, boolean fromNotification) {
        // Below API 26 there is no per-app install permission, so the install starts at once; the
        // version check short-circuits before canRequestPackageInstalls, which exists only from
        // 26.
        if (Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls()) {
            return DownloadInstallHelper.startInstall(context, downloadId, fromNotification);
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return 1;
        } catch (Throwable t) {
            return 0;
        }
    }

    /** The package of a download was installed: the explaining screen is no longer needed. */
    public void onDownloadStatus(DownloadInfo info, String packageName) {
        DownloadInstallHelper.finishActivity(takeActivity());
    }
}
