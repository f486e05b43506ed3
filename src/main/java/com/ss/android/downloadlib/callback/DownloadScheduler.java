package com.ss.android.downloadlib.callback;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.DownloadInfo2;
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
 * Puts the notification of an ad's download back after a delay (readable twin of callback/h): to resume a
 * paused download (type 1), to install a finished one (type 2) or to retry a failed one (type 3); each
 * when the download's settings switch it on, and reports what it did.
 */
public class DownloadScheduler {

    private DownloadScheduler() {
    }

    public static DownloadScheduler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final DownloadScheduler INSTANCE = new DownloadScheduler();
    }

    /** Loads the download's icon for its notification unless it is loaded. */
    public void loadIcon(int downloadId) {
        if (BitmapCache.getInstance().getBitmap(downloadId) == null) {
            DownloadInfo info = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);
            if (info != null) {
                BitmapCache.getInstance().loadBitmap(downloadId, info.getIconUrl());
            }
        }
    }

    public void resumeDownload(DownloadInfo2 model) {
        scheduleResume(model, 5L);
    }

    public void resumeDownloadDelayed(DownloadInfo2 model) {
        if (model == null) {
            return;
        }
        scheduleResume(model, DownloadSettings.forId(model.getSource()).getInt(StringDecoder.decode(""), 5));
    }

    public void scheduleInstallDefault(@NonNull DownloadInfo2 model) {
        scheduleInstall(model, 5L);
    }

    public void scheduleInstallDelayed(@NonNull DownloadInfo2 model) {
        scheduleInstall(model, DownloadSettings.forId(model.getSource()).getInt(StringDecoder.decode(""), 5));
    }

    public void retryDownload(@NonNull DownloadInfo2 model) {
        scheduleRetry(model, 5L);
    }

    public void retryDownloadDelayed(@NonNull DownloadInfo2 model) {
        scheduleRetry(model, DownloadSettings.forId(model.getSource()).getInt(StringDecoder.decode(""), 5));
    }

    private void scheduleRetry(@NonNull final DownloadInfo2 model, long delay) {
        final int downloadId = model.getSource();
        if (DownloadSettings.forId(downloadId).getInt(StringDecoder.decode(""), 0) != 1) {
            return;
        }
        loadIcon(downloadId);
        TaskExecutors.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadInfo info = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);
                JSONObject object = new JSONObject();
                IntentUtils.putSafely(object, StringDecoder.decode(""), 3);
                DownloadJsonUtils.putDownloadBasics(info, object);
                if (IntentUtils.isPackageInstalled(model.getPackageName())) {
                    IntentUtils.putSafely(object, StringDecoder.decode(""), 1003);
                } else {
                    showNotification(downloadId, model, object);
                }
                AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), object, model);
            }
        }, delay * 1000L);
    }

    private void scheduleInstall(@NonNull final DownloadInfo2 model, long delay) {
        final int downloadId = model.getSource();
        if (DownloadSettings.forId(downloadId).getInt(StringDecoder.decode(""), 0) != 1) {
            return;
        }
        loadIcon(downloadId);
        TaskExecutors.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadInfo info = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);
                JSONObject object = new JSONObject();
                IntentUtils.putSafely(object, StringDecoder.decode(""), 2);
                DownloadJsonUtils.putDownloadBasics(info, object);
                if (IntentUtils.isAppInstalled(model)) {
                    IntentUtils.putSafely(object, StringDecoder.decode(""), 1002);
                } else {
                    showNotification(downloadId, model, object);
                }
                AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), object, model);
            }
        }, delay * 1000L);
    }

    private void scheduleResume(@NonNull final DownloadInfo2 model, long delay) {
        final int downloadId = model.getSource();
        if (DownloadSettings.forId(downloadId).getInt(StringDecoder.decode(""), 0) != 1) {
            return;
        }
        loadIcon(downloadId);
        TaskExecutors.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadInfo info = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);
                JSONObject object = new JSONObject();
                IntentUtils.putSafely(object, StringDecoder.decode(""), 1);
                DownloadJsonUtils.putDownloadBasics(info, object);
                if (info == null || -2 != info.getRealStatus() || info.isPauseReserveOnWifi()) {
                    IntentUtils.putSafely(object, StringDecoder.decode(""), 1001);
                } else {
                    showNotification(downloadId, model, object);
                }
                AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), object, model);
            }
        }, delay * 1000L);
    }

    /** Rebuilds the download's notification and reports the result. */
    private void showNotification(int downloadId, DownloadInfo2 model, JSONObject object) {
        if (!NotificationPermissionDialog.areNotificationsEnabled2()) {
            IntentUtils.putSafely(object, StringDecoder.decode(""), 1004);
            return;
        }
        DownloadInfo downloadInfo = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            IntentUtils.putSafely(object, StringDecoder.decode(""), 1005);
            return;
        }
        if (NotificationDispatcher.getInstance().getTask(downloadId) != null) {
            NotificationDispatcher.getInstance().removeTask(downloadId);
        }
        DownloadNotification notificationTask = new DownloadNotification(DownloadContext.getContext(), downloadId,
                downloadInfo.getTitle(), downloadInfo.getSavePath(), downloadInfo.getName(), downloadInfo.getExtra());
        notificationTask.setCurrentBytes(downloadInfo.getCurBytes());
        notificationTask.setTotalBytes(downloadInfo.getTotalBytes());
        notificationTask.setStatus(downloadInfo.getStatus(), null, false, false);
        NotificationDispatcher.getInstance().addTask(notificationTask);
        notificationTask.onError(null, false);
        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), object, model);
    }
}
