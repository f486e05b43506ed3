/*
 * Clears a finished download when a settings flag allows it. It deletes the saved file and the
 * downloader's stored data, then on the main thread shows a toast and tells the task registered
 * for the download URL to go idle. The main-thread handler is created on first use and reused
 * afterwards.
 */
package com.ss.android.downloadlib.addownload;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.downloadlib.DownloadEventHub;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

public class DownloadDataCleaner {
    public static volatile DownloadDataCleaner sInstance;
    public Handler mHandler = null;

    public static DownloadDataCleaner getInstance() {
        if (sInstance == null) {
            synchronized (DownloadDataCleaner.class) {
                if (sInstance == null) {
                    sInstance = new DownloadDataCleaner();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns without effect when disabled or when downloadInfo is null. A failure while deleting
     * the file is only printed and does not stop the record from being cleared.
     */
    public void cleanDownload(Context context, DownloadInfo downloadInfo) {
        if (!isEnabled()) {
            return;
        }
        if (downloadInfo == null) {
            return;
        }
        try {
            File downloadFile = new File(downloadInfo.getSavePath(), downloadInfo.getName());
            // Only a regular file is deleted; a directory at that path is left alone.
            if (downloadFile.isFile() && downloadFile.exists()) {
                downloadFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // The URL is read before the download data is cleared so the posted runnable can still
        // find the task keyed by it.
        final String urlKey = (downloadInfo.getUrl());
        Downloader.getInstance(context).clearDownloadData(downloadInfo.getId());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final String message = StringDecoder.decode("");
                DownloadContext.getUiFactory().showToast(3, DownloadContext.getContext(), null, message, null, 0);

                AdDownloadTask handler = DownloadEventHub.getInstance().getHandler(urlKey);
                if (handler != null) {
                    handler.notifyIdle();
                }
            }
        });
    }


    public boolean isEnabled() {
        // Enabled only when the setting equals 1; a missing setting falls back to 0, which keeps
        // cleaning off.
        return DownloadContext.getSettings().optInt(StringDecoder.decode(""), 0) == 1;
    }


}
