/*
 * Bridges the app downloader's callbacks to the ad library. Download events are reported only for
 * downloads the downloader knows and the ad info cache maps to an ad. Installs go to
 * DownloadEventHandler, and cancels are dispatched to bound buttons, then reported as ended or
 * failed. Cleaning goes to DownloadDataCleaner and install interception to the host's
 * InstallInterceptor.
 */
package com.ss.android.downloadlib.callback;

import app.widget.core.StringDecoder;

import android.content.Context;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.DownloadEventHandler;
import com.ss.android.downloadlib.DownloadEventHub;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.DownloadDataCleaner;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.dialog.DownloadPromptManager;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.socialbase.appdownloader.callback.DownloadEventListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

/**
 * The ad library's listener on the app downloader: reports an ad download's events, cleans a finished download
 * once its app is installed, and hands installs and cancels to the library.
 */
public class AdDownloadEventListener implements DownloadEventListener {

    public Context appContext;

    public AdDownloadEventListener(Context context) {
        // Keeps only the application context, so an activity passed in is not held.
        appContext = context.getApplicationContext();
    }

    @Override
    public void onDownloadEvent(int downloadId, int eventStatus, String extra, int retryTime, long time) {

        if (appContext == null) {
            return;
        }
        DownloadInfo info = Downloader.getInstance(appContext).getDownloadInfo(downloadId);
        // Unknown downloads and those with status 0 are not reported.
        if (info == null || info.getStatus() == 0) {
            return;
        }
        // Downloads without cached ad info are not ad downloads to this listener and are dropped.
        AdDownloadInfo model = DownloadInfoCache.getInstance().getAdInfoByTask(info);
        if (model == null) {
            return;
        }
        // Only event codes 1, 3, 5, 6 and 7 lead to a report; any other code is ignored.
        switch (eventStatus) {
            case 1:
                DownloadEventHandler.onDownloadStarted(info, model);
                // When the MIME type matches, the download is also saved for the download prompt
                // with its ids, package, title, log extra and target path.
                if (StringDecoder.decode("").equals(info.getMimeType())) {

                        DownloadPromptManager.getInstance().saveDownloadItem(info.getId(), model.getId(), model.getExtraValue(),
                                model.getPackageName(), info.getTitle(), model.getLogExtra(), info.getTargetFilePath());
                }
                break;
            case 3:
                // Code 3 reports with the download's info copied into the event's extra JSON.
                JSONObject object = DownloadEventHandler.fillDownloadInfo(new JSONObject(), info);
                AdEventReporter.getInstance().sendLabelEventWithExtra(StringDecoder.decode(""),
                        StringDecoder.decode(""), object, model);
                break;
            case 5:
                AdEventReporter.getInstance().sendLabelEvent(StringDecoder.decode(""),
                        StringDecoder.decode(""), model);
                break;
            case 6:
                AdEventReporter.getInstance().sendLabelEvent(StringDecoder.decode(""),
                        StringDecoder.decode(""), model);

                break;
            case 7:
                AdEventReporter.getInstance().sendLabelEvent(StringDecoder.decode(""),
                        StringDecoder.decode(""), model);
                break;
        }
    }

    @Override
    public void onEvent(int id, int status, String localPath, String packageName, String extra) {
        if (appContext == null) {
            return;
        }
        DownloadInfo downloadInfo = Downloader.getInstance(appContext).getDownloadInfo(id);
        // Only a download in status -3 gets the reported package name and is cleaned; other
        // statuses and unknown ids are left alone.
        if (downloadInfo != null && downloadInfo.getStatus() == -3) {
            // Setting the package first lets the cleaner see the package the event reported.
            downloadInfo.setPackageName(packageName);
            DownloadDataCleaner.getInstance().cleanDownload(appContext, downloadInfo);
        }
    }

    @Override
    public void onAppInstalled(Context context, String value) {
        // The given context is not used; only the package value is passed on.
        DownloadEventHandler.getInstance().onAppInstalled(value);
    }

    @Override
    public void onCancel(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        // Bound buttons learn of the cancel before the event is reported.
        DownloadEventHub.getInstance().dispatchStatusChange(downloadInfo);
        // A per-download setting, 1 when absent, picks the report: 1 reports the cancel as an end,
        // anything else as a failure, both with error code 1012.
        int status = DownloadSettings.forId(downloadInfo.getId()).getInt(StringDecoder.decode(""), 1);
        if (status == 1){
            AdEventReporter.getInstance().onDownloadEnd(downloadInfo, new BaseException(1012,""));
        }else {
            AdEventReporter.getInstance().onDownloadFailed(downloadInfo, new BaseException(1012,""));
        }
    }

    @Override
    public boolean shouldIntercept() {
        // Whether the downloader should intercept follows the cleaner's enabled flag.
        return DownloadDataCleaner.getInstance().isEnabled();
    }

    @Override
    public boolean interceptInstall(int downloadId, boolean isFailed) {
        // Without a host interceptor nothing is intercepted; the download id is not passed on.
        return DownloadContext.getInstallInterceptor() != null ? DownloadContext.getInstallInterceptor().interceptInstall(isFailed) : false;
    }
}
