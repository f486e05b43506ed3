/*
 * Frees disk space held by downloads. clearExpiredFiles deletes the temp files of unfinished
 * downloads once they pass an age limit, and also clears their downloader data.
 * clearSuccessfulFiles deletes the files of finished downloads that match a mime type, when they
 * are old or when IntentUtils.isFileUsable accepts them. clearExternalCache wipes the app's
 * external cache directory through deleteRecursively. Both list scans read the age limit as a
 * per-download DownloadSettings integer in hours, and fall back to seven days when it is zero or
 * negative.
 */
package com.ss.android.downloadlib.addownload.cache2;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.content.Context;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class CacheCleaner {

    public static void clearExpiredFiles() {
        List<DownloadInfo> uncompletedDownloads = AppDownloadController.getInstance().getUncompletedDownloads(DownloadContext.getContext());
        // A null or empty list means there is nothing to scan.
        if (uncompletedDownloads == null || uncompletedDownloads.size() <= 0) {
            return;
        }
        for (int i = 0; i < uncompletedDownloads.size(); i++) {
            DownloadInfo downloadInfo = uncompletedDownloads.get(i);
            // The partial file of an unfinished download lives under its temp path and temp name,
            // not its save path.
            File file = new File(downloadInfo.getTempPath(), downloadInfo.getTempName());
            long lastModified = file.lastModified();
            // The setting is in hours, and multiplying by the long literal 3,600,000 keeps the
            // product in long arithmetic, so large hour values do not overflow int; for example,
            // 24 gives 86,400,000 ms.
            long maxAge = DownloadSettings.forId(downloadInfo.getId()).getInt(StringDecoder.decode(""), 0) * 3600000L;
            if (maxAge <= 0) {
                // A missing, zero or negative setting becomes 604,800,000 ms, which is 7 × 24 ×
                // 3,600,000, or seven days.
                maxAge = 604800000L;
            }
            // The isFile and exists checks come first, so a missing file is never judged by its
            // lastModified value.
            if (file.isFile() && file.exists() && System.currentTimeMillis() - lastModified >= maxAge) {
                deleteFile(file);
                // The downloader's data for this id is cleared only when the temp file was old
                // enough to delete.
                Downloader.getInstance(DownloadContext.getContext()).clearDownloadData(downloadInfo.getId());
            }
        }
    }

    public static void clearExternalCache(Context context) {
        // A null context, or a null external cache dir (which Android returns when shared storage
        // is unavailable), leaves everything untouched.
        if (context != null) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                try {
                    deleteRecursively(externalCacheDir.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Overwrites the file contents before deleting it
    public static void deleteFile(File file) {
        FileOutputStream fileOutputStream = null;
        try {
            try {
                // Opening a FileOutputStream on an existing file truncates it to zero length
                // before the decoded bytes are written.
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(StringDecoder.decode("").getBytes());
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Throwable error) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            throw error;
        }
        file.delete();
    }

    public static void deleteRecursively(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        String[] list = file.list();
        // list() returns null for a non-directory or on an I/O error, and then nothing is deleted.
        if (list == null) {
            return;
        }
        for (String childName : list) {
            if (childName != null) {
                StringBuilder sb;
                // A separator is added only when it is missing, so "/cache" and "/cache/" both
                // join with "a" to give "/cache/a".
                if (path.endsWith(File.separator)) {
                    sb = StringBuilderUtil.create(path);
                } else {
                    sb = StringBuilderUtil.create(path);
                    sb.append(File.separator);
                }
                String childPath = sb.append(childName).toString();
                File childFile = new File(childPath);
                if (childFile.isFile()) {
                    childFile.delete();
                }
                // A child that was a file has been deleted above, so only real subdirectories
                // recurse here.
                if (childFile.isDirectory()) {
                    deleteRecursively(childPath);
                }
            }
        }
        // The directory is removed last because File.delete fails on a directory that still has
        // entries.
        file.delete();
    }

    public static void clearSuccessfulFiles() {
        // Only successful downloads whose mime type matches the decoded string are considered.
        List<DownloadInfo> successedDownloadInfosWithMimeType = Downloader.getInstance(DownloadContext.getContext()).getSuccessedDownloadInfosWithMimeType(StringDecoder.decode(""));
        if (successedDownloadInfosWithMimeType == null || successedDownloadInfosWithMimeType.isEmpty()) {
            return;
        }
        for (int i = 0; i < successedDownloadInfosWithMimeType.size(); i++) {
            DownloadInfo downloadInfo = successedDownloadInfosWithMimeType.get(i);
            if (downloadInfo != null) {
                String filePath = downloadInfo.getSavePath() + File.separator + downloadInfo.getName();
                File file = new File(filePath);
                if (file.exists()) {
                    long age = System.currentTimeMillis() - file.lastModified();
                    // This uses the same hours-to-milliseconds rule and seven-day fallback as
                    // clearExpiredFiles.
                    long maxAge = DownloadSettings.forId(downloadInfo.getId()).getInt(StringDecoder.decode(""), 0) * 3600000L;
                    if (maxAge <= 0) {
                        maxAge = 604800000L;
                    }
                    // A file is deleted either when it is past the age limit or, whatever its age,
                    // when IntentUtils.isFileUsable returns true for its path.
                    if (age >= maxAge || IntentUtils.isFileUsable(DownloadContext.getContext(), filePath)) {
                        deleteFile(file);
                    }
                }
            }
        }
    }
}
