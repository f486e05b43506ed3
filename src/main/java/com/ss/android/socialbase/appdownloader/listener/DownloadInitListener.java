/*
 * Three lifecycle hooks for the download cache. onLoaded hands over the list of DownloadInfo
 * records it has read.
 */
package com.ss.android.socialbase.appdownloader.listener;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * Told as the downloader's cache starts, has loaded its download records and is ready.
 */
public interface DownloadInitListener {

    void onInit();

    void onLoaded(List<DownloadInfo> infos);

    void onReady();
}
