/*
 * Both the download info and the message are nullable, so an implementation checks each one before
 * using it.
 */
package com.ss.android.socialbase.downloader.depend;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Told when the system installer is started for a download.
 */
public interface InstallerLaunchListener {

    void onInstallerLaunch(@Nullable DownloadInfo downloadInfo, @Nullable String msg);
}
