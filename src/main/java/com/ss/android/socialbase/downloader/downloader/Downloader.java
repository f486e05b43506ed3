package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.io.File;

/**
 * Entry point of the downloader: looks up downloads in the download cache.
 */
public class Downloader {

    public static volatile Downloader instance;

    public File globalSaveDir;
    public File globalSaveTempDir;
    public ReserveWifiStatusListener reserveWifiStatusListener;

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    AppContextHolder.setContext(context);
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    public DownloadInfo getDownloadInfo(int id) {
        DownloadCache cache = AppContextHolder.getDownloadCache();
        return cache == null ? null : cache.getDownloadInfo(id);
    }

    /** The folder downloads are saved to when they name none; null when the host set none. */
    public File getGlobalSaveDir() {
        return globalSaveDir;
    }

    public File getGlobalSaveTempDir() {
        return globalSaveTempDir;
    }

    public ReserveWifiStatusListener getReserveWifiStatusListener() {
        return reserveWifiStatusListener;
    }

    /** Starts download {@code id} again: hands a task for it to the download service. */
    public void restart(int id) {
        DownloadInfo info = getDownloadInfo(id);
        DownloadServiceHandler handler = AppContextHolder.getDownloadServiceHandler();
        if (info != null && handler != null) {
            handler.onTaskAdded(new DownloadTask(info));
        }
    }
}
