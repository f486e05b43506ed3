/*
 * The host supplies the mime types that qualify, and receives the reserved downloads in one list
 * along with the reason they are being handled.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * The host's handling of downloads put off until Wi-Fi is back.
 */
public interface WifiReserveHandler {

    /** MIME types of the downloads the host resumes on Wi-Fi. */
    List<String> getMimeTypes();

    void handleReservedDownloads(List<DownloadInfo> infos, int reason);
}
