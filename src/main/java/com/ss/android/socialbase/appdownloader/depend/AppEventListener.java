/*
 * Two callbacks: the list form carries all candidate downloads at once, and the single form
 * carries one download with its outcome flag.
 */
package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * The host's listener on app events, kept by AppDownloadController: told which downloads the
 * resume handler looks at and whether each was resumed.
 */
public interface AppEventListener {

    void onAutoResumeList(List<DownloadInfo> downloads);

    void onAutoResume(DownloadInfo info, boolean resumed);
}
