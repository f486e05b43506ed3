package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

/**
 * Entry point of the downloader: looks up downloads in the download cache.
 */
public class Downloader {

    public static volatile Downloader instance;

    public File globalSaveDir;
    public File globalSaveTempDir;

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
}
