/*
 * There are three separate hooks: a plain click, a dismissal and a click after install. Each
 * returns true when the host took it.
 */
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * The host's handling of a click on a download's notification; true when it took the click.
 */
public interface NotificationClickCallback {

    boolean onClick(DownloadInfo info);

    boolean onDismiss(DownloadInfo info);

    boolean onInstalledClick(DownloadInfo info);
}
