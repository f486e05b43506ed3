/*
 * Receives download engine callbacks and turns them into ad events, toasts and follow-up checks.
 * onDownloadEvent ignores a null download, logs failures that carry an exception, and then acts
 * only on downloads that have a cached AdDownloadInfo, branching on the type code. Failures may
 * trigger space-full handling and always report a message-truncated exception. Type 11 schedules a
 * check and, while the ad info is not marked installed, starts a storage check that re-runs each
 * time the app comes to the foreground. Toasts are posted through mainHandler, and exceptions
 * raised while branching go to the monitor.
 */
package com.ss.android.downloadlib;

import app.widget.core.StringDecoder;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.DownloadRequestController;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache2.DownloadFinishTask;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.jump.DownloadJsonUtils;
import com.ss.android.downloadlib.jump.DownloadLogger;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.appdownloader.callback.AppDownloadEventListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import org.json.JSONObject;

/**
 * Download status handler for ad downloads.
 * Handles callbacks and events during download process.
 */
public class DownloadStatusHandler implements AppDownloadEventListener {

    public static String logTag = "";
    /**
     * Bound to the main looper so toasts run on the UI thread whatever thread delivers the
     * callback.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts a DownloadFinishTask when the setting for this download is on.
     */
    private void enqueueDownloadCheck(@NonNull DownloadInfo downloadInfo) {
        // Posting is gated by a per-download flag; when it is off, nothing is queued.
        if (!DownloadSettingsUtils.isIntFlagOn(downloadInfo.getId())) {
            return;
        }
        TaskExecutors.getInstance().postToSecondary(new DownloadFinishTask(downloadInfo));
    }

    /**
     * Compares free storage with what the download needs and re-checks each time
     * the app comes to the foreground.
     */
    private void checkStorageSpace(
            final DownloadInfo downloadInfo,
            final AdDownloadInfo downloadInfo2
    ) {
        // Falls back to -1 when the free space cannot be read; the -1 sentinel disables both
        // checks below.
        final long freeSpace = IntentUtils.getAvailableSpace(Environment.getDataDirectory(), -1L);
        // The base reserve is 524288000 bytes (500 × 1024 × 1024), capped at a tenth of the data
        // partition's total size.
        long baseSpace = 524288000L;
        baseSpace = Math.min(baseSpace, IntentUtils.getTotalSpace(Environment.getDataDirectory()) / 10L);
        final long requiredSpace = downloadInfo.getTotalBytes();
        // Example: a reserve of 524288000 plus 2.5 × 100000000 total bytes gives 774288000. With
        // 600000000 free, the shortfall is 174288000.
        final double requiredTotal = baseSpace + 2.5 * requiredSpace;
        // An immediate resume is attempted only when both sizes are known and the shortfall
        // exceeds getRetryDelay.
        if (freeSpace > -1L && requiredSpace > -1L &&
                freeSpace < requiredTotal && requiredTotal - freeSpace > DownloadRequestController.getRetryDelay()) {
            DownloadRequestController.maybeResume(downloadInfo.getId());
        }
        // The listener stays registered until the app is installed or a resume succeeds. Each
        // foreground pass reuses the free space captured here rather than measuring it again.
        ForegroundMonitor.getInstance().addCallback(new ForegroundMonitor.ForegroundListener() {
            @Override
            public void onForeground() {
                // Once installed, the listener removes itself so later foreground events do
                // nothing for this download.
                if (IntentUtils.isAppInstalled(downloadInfo2)) {
                    ForegroundMonitor.getInstance().removeCallback(this);
                } else if (freeSpace > -1L && requiredSpace > -1L && freeSpace < requiredTotal) {
                    AdEventReporter.getInstance().sendExtraEvent(
                            StringDecoder.decode(""),
                            DownloadRequestController.newJsonWithValue(StringDecoder.decode("")),
                            downloadInfo2);
                    // The shortfall is passed as a long. On success the ad info is marked
                    // installed, so later type-11 events skip checkStorageSpace.
                    boolean result = DownloadRequestController.tryResumeDownloadInfo(downloadInfo,
                            (long) requiredTotal - freeSpace);
                    if (result) {
                        ForegroundMonitor.getInstance().removeCallback(this);
                        downloadInfo2.setInstalled(true);
                    }
                }
            }

            @Override
            public void onBackground() {
            }
        });
    }

    @Override
    public void onDownloadEvent(DownloadInfo downloadInfo, BaseException baseException, int type) {
        // A null download is ignored before any logging.
        if (downloadInfo == null) {
            return;
        }
        // Failures with an exception are logged as JSON for every download, even those with no
        // cached ad info.
        if (type == -1 && baseException != null) {
            JSONObject jsonObject = new JSONObject();
            DownloadJsonUtils.putDownloadBasics(downloadInfo, jsonObject);
            DownloadEventHandler.fillDownloadInfo(jsonObject, downloadInfo);
            DownloadLogger.logJson(StringDecoder.decode(""), jsonObject.toString());
        }
        // From here on only downloads mapped to cached ad info are handled.
        AdDownloadInfo downloadInfo2 = DownloadInfoCache.getInstance().getAdInfoByTask(downloadInfo);
        if (downloadInfo2 == null) {
            return;
        }
        try {
            if (type == -1) {
                BaseException reportedException = null;
                if (baseException != null) {
                    // When a per-download setting equals 1 and the error code is 1049, a type-5
                    // toast is posted to the main thread.
                    if (DownloadSettings.forId(downloadInfo.getId()).getInt(StringDecoder.decode(""), 0) == 1
                            && baseException.getErrorCode() == 1049) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                String toastText = StringDecoder.decode("");
                                DownloadContext.getUiFactory().showToast(5, DownloadContext.getContext(), null, toastText, null, 0);
                            }
                        });
                    }
                    // On a no-space error the space handler is notified and an event is sent;
                    // unconfirmed ad info also gets a second event and a queued finish check.
                    if (DownloadUtils.isNoSpaceError(baseException)) {
                        if (DownloadContext.getSpaceHandler() != null) {
                            DownloadContext.getSpaceHandler().onSpaceFull(downloadInfo2.getId());
                        }
                        AdEventReporter.getInstance().sendAdEvent(
                                StringDecoder.decode(""), downloadInfo2);
                        if (!downloadInfo2.isConfirmed()) {
                            AdEventReporter.getInstance().sendAdEvent(
                                    StringDecoder.decode(""),
                                    downloadInfo2);
                            enqueueDownloadCheck(downloadInfo);
                        }
                        // The settings-driven toast is used only when no space handler exists or
                        // it is disabled, and only if the model asks for toasts and a setting
                        // enables it.
                        if ((DownloadContext.getSpaceHandler() == null || !DownloadContext.getSpaceHandler().isEnabled())) {
                            final DownloadModel downloadModel = DownloadInfoCache.getInstance().getDownloadModel(downloadInfo2.getId());
                            if (downloadModel != null && downloadModel.isShowToast()) {
                                final DownloadSettings downloadSettings = DownloadSettings.forId(downloadInfo.getId());
                                if (downloadSettings.getInt(StringDecoder.decode(""), 0) == 1) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            String toastText = downloadSettings.getString(
                                                    StringDecoder.decode(""),
                                                    StringDecoder.decode(""));
                                            DownloadContext.getUiFactory().showToast(2, DownloadContext.getContext(), downloadModel, toastText, null, 0);
                                        }
                                    });
                                }
                            }
                        }
                    }
                    // The message is cut to a length from settings (500 by default) and re-wrapped
                    // with the same error code; reportedException stays null when there was no
                    // exception.
                    int maxLength = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 500);
                    String errMsg = IntentUtils.truncate(baseException.getMessage(), maxLength);
                    reportedException = new BaseException(baseException.getErrorCode(), errMsg);
                }
                // The reporter gets the truncated exception, while the event hub gets the original
                // one.
                AdEventReporter.getInstance().onDownloadFailed(downloadInfo, reportedException);
                DownloadEventHub.getInstance().dispatchFailure(downloadInfo, baseException, "");
            } else if (type == -3) {
                DownloadEventHandler.onDownloadStarted(downloadInfo, downloadInfo2);
            } else if (type == 2001) {
                DownloadEventHandler.getInstance().scheduleCheckTask(downloadInfo,
                        downloadInfo2, 2001);
            } else if (type == 11) {
                DownloadEventHandler.getInstance().scheduleCheckTask(downloadInfo,
                        downloadInfo2, 2000);
                if (!downloadInfo2.isInstalled()) {
                    checkStorageSpace(downloadInfo, downloadInfo2);
                }
            }
        } catch (Exception e) {
            // Exceptions from any branch are reported to the monitor and not rethrown to the
            // engine.
            DownloadContext.getMonitor().reportException(e, StringDecoder.decode(""));
        }

    }
}
