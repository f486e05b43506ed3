/*
 * Answers two yes/no questions about a DownloadInfo by reading an integer setting scoped to that
 * download's id. Each check is true only when the setting equals 1.
 */
package com.ss.android.socialbase.downloader.sql;

import app.widget.core.StringDecoder;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class DownloadInfoChecks {
    public static boolean isDownloadInfoValid(DownloadInfo info) {
        // A null download has no id to look settings up by, so both checks report false.
        if (info == null) {
            return false;
        }
        return DownloadSettings.forId(info.getId()).getIntDefault(StringDecoder.decode("")) == 1;
    }

    public static boolean isDownloadInfoReady(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        return DownloadSettings.forId(info.getId()).getIntDefault(StringDecoder.decode("")) == 1;
    }
}
