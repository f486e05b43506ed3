/*
 * Reports every attempt through the callback in a fixed order: onStart first, then exactly one of
 * onDownloaded or onFailed. All of these calls come from the thread that called download.
 */
package com.kwad.sdk.core.webview.preload.download;

import android.text.TextUtils;

import com.kwad.sdk.apk.info.ApkDownloadInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Downloads an H5 package to its file (iconUrl holds the file's path): into a side file first,
// which replaces the package file only once the whole body came.
public final class PreloadDownloader {

    public interface PreloadCallback {
        void onStart(ApkDownloadInfo packageInfo);

        void onDownloaded(ApkDownloadInfo packageInfo);

        void onFailed(ApkDownloadInfo packageInfo);
    }

    public static void download(ApkDownloadInfo packageInfo, PreloadCallback callback) {
        callback.onStart(packageInfo);
        if (TextUtils.isEmpty(packageInfo.iconUrl)) {
            callback.onFailed(packageInfo);
            return;
        }
        File target = new File(packageInfo.iconUrl);
        // The side file sits next to the target with .tmp added, so a partial body never takes the
        // package's place.
        File temp = new File(packageInfo.iconUrl + ".tmp");
        FileOutputStream out = null;
        boolean ok = false;
        try {
            FileUtils.prepareFile(temp);
            out = new FileOutputStream(temp);
            ok = ProxyDownloader.downloadToStream(packageInfo.packageUrl, out, new ProxyDownloader.DownloadResult(), -1L, null);
        } catch (IOException e) {
            // An IOException leaves ok false, so it ends in onFailed like a failed download.
            Logger2.printStackTraceOnly(e);
        } finally {
            // The stream is closed before the rename so every byte is written out before the file
            // moves.
            IoUtils.closeQuietly(out);
        }
        if (ok) {
            // The old package is removed first; if the rename then fails, neither file remains and
            // onFailed is called.
            target.delete();
            ok = temp.renameTo(target);
        }
        if (ok) {
            callback.onDownloaded(packageInfo);
        } else {
            temp.delete();
            callback.onFailed(packageInfo);
        }
    }
}
