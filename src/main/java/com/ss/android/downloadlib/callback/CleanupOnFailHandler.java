/*
 * The app downloader asks needHandle after a download finishes and calls handle only when it
 * returns true. The check passes when the target file exists but
 * PackageManager.getPackageArchiveInfo cannot parse it as an archive. handle then deletes that
 * file.
 */
package com.ss.android.downloadlib.callback;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.downloader.depend.DownloadCompletedHandler;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

/** Deletes a finished download whose file is no apk the system can read. */
public class CleanupOnFailHandler implements DownloadCompletedHandler {

    @Override
    public void handle(DownloadInfo info) {
        new File(info.getTargetFilePath()).delete();
    }

    @Override
    public boolean needHandle(DownloadInfo info) {
        // A null info or a missing context returns false before any path is read, so handle is
        // never reached without a file to delete.
        return info != null && DownloadContext.getContext() != null && IntentUtils.isFileExists(info.getTargetFilePath())
                && DownloadContext.getContext().getPackageManager().getPackageArchiveInfo(info.getTargetFilePath(), 0) == null;
    }
}
