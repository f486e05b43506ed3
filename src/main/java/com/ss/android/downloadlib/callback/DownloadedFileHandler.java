/*
 * When per-task settings allow it, renames a completed download to a name read from its APK
 * package info, then records a media store Uri for the file. handle runs renameByPackage first and
 * calls recordMediaUri only when that returns true, so the Uri lookup uses the updated name. The
 * Uri goes into the task's DB JSON data, either at once from a query or later from a media scan
 * callback.
 */
package com.ss.android.downloadlib.callback;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.util.apk.ApkInfoReader;
import com.ss.android.socialbase.downloader.depend.DownloadCompletedHandler;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;

import java.io.File;

/**
 * 下载完成后按解析出的名称重命名文件，并记录媒体库 Uri
 */
public class DownloadedFileHandler implements DownloadCompletedHandler {

    /**
     * Looks up the file by its full path in the media store files collection. If a row matches,
     * its id becomes a content Uri; otherwise a scan is requested and the Uri arrives
     * asynchronously.
     */
    private void recordMediaUri(Context context, DownloadInfo info) {
        String path = info.getSavePath() + File.separator + info.getName();
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri(StringDecoder.decode("")),
                new String[]{StringDecoder.decode("")}, StringDecoder.decode(""), new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri(StringDecoder.decode("")), id);
            // In the query branch only the in-memory task is updated; saving it is left to the
            // caller.
            info.safePutToDBJsonData(StringDecoder.decode(""), uri.toString());
        } else {
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{StringDecoder.decode("")},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            // The scan callback runs after handle has returned, so it also saves
                            // the task to the download cache itself. A null Uri records nothing.
                            if (uri != null) {
                                info.safePutToDBJsonData(StringDecoder.decode(""), uri.toString());
                                AppContextHolder.getDownloadCache().saveDownloadInfo(info);
                            }
                        }
                    });
        }
        // The cursor is closed after either branch; the scan callback does not use it.
        DownloadUtils.closeCursors(cursor);
    }

    /**
     * Returns true when the file already has the target name or the rename succeeds. An empty read
     * name, a failed rename or an exception returns false and leaves the task name unchanged.
     */
    private boolean renameByPackage(DownloadInfo info){
        String path = info.getSavePath() + File.separator + info.getName();
        File srcFile = new File(path);
        PackageInfo packageInfo = DownloadInstallHelper.getApkPackageInfo(info, srcFile);
        String pkgName = ApkInfoReader.readName(DownloadContext.getContext(), packageInfo, path);
        boolean isEmpty = TextUtils.isEmpty(pkgName);
        boolean renameSuccess = false;
        if (!isEmpty) {
            String title = pkgName;
            // The read name goes through sanitize and concat before use as a file name. If the
            // task already carries that name, this counts as success with no file operation.
            title = StringBuilderUtil.concat("", StringBuilderUtil.sanitize(title));
            if (title.equals(info.getName())) {
                return true;
            }
            try {
                File dstFile = new File(info.getSavePath() + File.separator + title);
                renameSuccess = srcFile.renameTo(dstFile);
                if (renameSuccess) {
                    // The task name changes only when renameTo reports success, keeping the stored
                    // name and the file on disk in step.
                    info.setName(title);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return renameSuccess;
    }

    @Override
    public void handle(DownloadInfo info) {
        if (info == null) {
            return;
        }
        if (renameByPackage(info)) {
            recordMediaUri(DownloadContext.getContext(), info);
        }
    }

    @Override
    public boolean needHandle(DownloadInfo info) {
        // Null tasks are rejected here; otherwise the task's own settings decide through
        // DownloadSettingsUtils.isApplicable.
        if(info != null){
            return DownloadSettingsUtils.isApplicable(DownloadSettings.forId(info.getId()));
        }else {
            return false;
        }
    }
}
