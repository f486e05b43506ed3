/*
 * Every schedule method follows the same steps: read an on/off setting for the download id, return
 * unless it is 1, start loading the notification icon, then post a Runnable on TaskExecutors after
 * the delay in seconds. b is the resume path (type 1), c the install path (type 2) and a(model,
 * delay) the retry path (type 3). Each Runnable builds a JSON report holding the type and the
 * download basics. It then either adds a skip code (1001, 1002 or 1003) or hands the report to
 * a(int, model, JSONObject), which rebuilds the notification or adds 1004 or 1005. Finally it
 * sends the report. Public entry points use either a fixed 5 second delay or a per-download delay
 * from settings, which defaults to 5.
 */
package com.ss.android.downloadlib.callback;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.TaskExecutors;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.jump.DownloadJsonUtils;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.appdownloader.notification.BitmapCache;
import com.ss.android.socialbase.appdownloader.notification.DownloadNotification;
import com.ss.android.socialbase.appdownloader.notification.NotificationPermissionDialog;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationDispatcher;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

/**
 * Puts the notification of an ad's download back after a delay: to resume a paused download (type 1), to
 * install a finished one (type 2) or to retry a failed one (type 3); each when the download's settings switch
 * it on, and reports what it did.
 */
public class DownloadScheduler {

    private DownloadScheduler() {

    }

    /**
     * The single instance is created when the nested class a is loaded, which happens on the first
     * call here.
     */
    public static DownloadScheduler getInstance() {
        return a.a();
    }


    public static class a {
        public static DownloadScheduler a = new DownloadScheduler();

        public static DownloadScheduler a() {
            return a;
        }

    }

    /**
     * Starts loading the icon for the notification. It skips the load when the bitmap is already
     * cached, or when no DownloadInfo exists for the id, since then there is no icon URL.
     */
    public void a(int downloadId) {
        if (BitmapCache.getInstance().getBitmap(downloadId) == null) {
            DownloadInfo info = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);
            if (info != null) {
                BitmapCache.getInstance().loadBitmap(downloadId, info.getIconUrl());
            }
        }
    }

    public void resumeDownload(final AdDownloadInfo model) {
        // Resume path with a fixed delay of 5 seconds.
        b(model, 5L);
    }

    /**
     * Retry path (type 3). The delay is in seconds, so 5 becomes 5000 ms when posted.
     */
    public void a(@NonNull final AdDownloadInfo model, long delay) {
        final int downloadId = model.getSource();
        DownloadSettings settings = DownloadSettings.forId(downloadId);
        int enabled = settings.getInt(StringDecoder.decode(""), 0);
        // Any value other than 1 leaves the feature off, including the default 0 when the key is
        // absent, and nothing is posted.
        if (enabled != 1) {
            return;
        }
        // The icon load starts now, so it has the whole delay to finish before the notification is
        // built.
        a(downloadId);
        TaskExecutors.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {



                // The download is looked up again when the task runs, because it may have changed
                // or been removed during the delay. putDownloadBasics receives it even when it is
                // null.
                DownloadInfo info = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);
                JSONObject object = new JSONObject();
                IntentUtils.putSafely(object, StringDecoder.decode(""), Integer.valueOf(3));
                DownloadJsonUtils.putDownloadBasics(info, object);
                // An app that is already installed needs no retry: the report records 1003 and no
                // notification is built.
                if (IntentUtils.isPackageInstalled(model.getPackageName())) {
                    IntentUtils.putSafely(object, StringDecoder.decode(""), Integer.valueOf(1003));
                } else {
                    DownloadScheduler.a(DownloadScheduler.this, downloadId, model, object);
                }
                AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), object, model);
            }
        }, delay * 1000L);

    }

    /**
     * A null model is ignored. The int delay from settings (default 5) is widened to the long
     * seconds that b expects.
     */
    public void resumeDownloadDelayed(AdDownloadInfo model) {
        if (model == null) {
            return;
        }
        int downloadId = model.getSource();
        DownloadSettings settings = DownloadSettings.forId(downloadId);

        int delay = settings.getInt(StringDecoder.decode(""), 5);
        b(model, delay);
    }


    /**
     * Install path (type 2). It has the same gate, icon preload and delay handling as the retry
     * path, but a different report type and skip code.
     */
    private void c(@NonNull final AdDownloadInfo model, long delay) {
        final int downloadId = model.getSource();
        DownloadSettings settings = DownloadSettings.forId(downloadId);
        int enabled = settings.getInt(StringDecoder.decode(""), 0);
        if (enabled != 1) {
            return;
        }
        a(downloadId);
        TaskExecutors.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {

                DownloadInfo info = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);
                JSONObject object = new JSONObject();
                IntentUtils.putSafely(object, StringDecoder.decode(""), Integer.valueOf(2));
                DownloadJsonUtils.putDownloadBasics(info, object);

                // Here the installed check goes through isAppInstalled with the whole model,
                // whereas the retry path checks only the package name.
                if (IntentUtils.isAppInstalled(model)) {
                    IntentUtils.putSafely(object, StringDecoder.decode(""), Integer.valueOf(1002));
                } else {
                    DownloadScheduler.a(DownloadScheduler.this, downloadId, model, object);
                }
                AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), object, model);
            }
        }, delay * 1000L);
    }

    public void scheduleInstallDefault(@NonNull final AdDownloadInfo model) {
        c(model, 5L);
    }

    public void scheduleInstallDelayed(@NonNull final AdDownloadInfo model) {

        DownloadSettings settings = DownloadSettings.forId(model.getSource());

        int delay = settings.getInt(StringDecoder.decode(""), 5);

        c(model, delay);
    }

    public void retryDownload(@NonNull final AdDownloadInfo model) {
        a(model, 5L);

    }

    public void retryDownloadDelayed(@NonNull final AdDownloadInfo model) {

        DownloadSettings settings = DownloadSettings.forId(model.getSource());

        int delay = settings.getInt(StringDecoder.decode(""), 5);

        a(model, delay);
    }

    private void b(@NonNull final AdDownloadInfo model, long delay) {
        final int downloadId = model.getSource();
        DownloadSettings settings = DownloadSettings.forId(downloadId);
        int enabled = settings.getInt(StringDecoder.decode(""), 0);
        if (enabled != 1) {
            return;
        }
        a(downloadId);
        TaskExecutors.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadInfo info = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);
                JSONObject object = new JSONObject();
                IntentUtils.putSafely(object, StringDecoder.decode(""), Integer.valueOf(1));
                DownloadJsonUtils.putDownloadBasics(info, object);

                // The notification is rebuilt only when the download still exists, its real status
                // is -2 (the status DownloadStartHandler answers with resume), and it is not
                // waiting to resume on Wi-Fi. In every other case 1001 is recorded.
                if (info == null || -2 != info.getRealStatus() || info.isPauseReserveOnWifi()) {
                    IntentUtils.putSafely(object, StringDecoder.decode(""), Integer.valueOf(1001));
                } else {
                    DownloadScheduler.a(DownloadScheduler.this, downloadId, model, object);
                }
                AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), object, model);
            }
        }, delay * 1000L);
    }

    // Rebuilds the download notification and reports the result.
    private void a(int downloadId, AdDownloadInfo model, JSONObject object) {
        // With notifications disabled for the app, nothing can be shown, so 1004 is recorded and
        // the calling Runnable sends the report.
        if (!NotificationPermissionDialog.areNotificationsEnabled2()) {
            IntentUtils.putSafely(object, StringDecoder.decode(""), Integer.valueOf(1004));
            return;
        }
        DownloadInfo downloadInfo = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);
        // The download was removed between the scheduled task and this call.
        if (downloadInfo == null) {
            IntentUtils.putSafely(object, StringDecoder.decode(""), Integer.valueOf(1005));
            return;
        }
        // Any existing task for this id is dropped first, so the dispatcher holds the freshly
        // built notification instead of an old one.
        if (NotificationDispatcher.getInstance().getTask(downloadId) != null) {
            NotificationDispatcher.getInstance().removeTask(downloadId);
        }

        DownloadNotification notificationTask = new DownloadNotification(DownloadContext.getContext(), downloadId,
                downloadInfo.getTitle(), downloadInfo.getSavePath(), downloadInfo.getName(), downloadInfo.getExtra());
        // Current bytes, total bytes and status are copied over, so the rebuilt notification shows
        // the download's real progress.
        notificationTask.setCurrentBytes(downloadInfo.getCurBytes());
        notificationTask.setTotalBytes(downloadInfo.getTotalBytes());
        notificationTask.setStatus(downloadInfo.getStatus(), null, false, false);
        NotificationDispatcher.getInstance().addTask(notificationTask);
        notificationTask.onError(null, false);
        // On this success path the report is sent here, and the calling Runnable then sends the
        // same object a second time.
        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), object, model);
    }

    /**
     * Static bridge that lets the anonymous Runnables reach the private rebuild method.
     */
    public static void a(DownloadScheduler scheduler, int downloadId, AdDownloadInfo model, JSONObject object) {
        scheduler.a(downloadId, model, object);
    }

}
