package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Entry point of the downloader: looks up downloads in the download cache.
 */
public class Downloader {

    public static volatile Downloader instance;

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
}
