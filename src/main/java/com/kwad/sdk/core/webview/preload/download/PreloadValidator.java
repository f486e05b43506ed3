/*
 * Reads the package file by name, so it checks whatever file sits there, however it got there.
 */
package com.kwad.sdk.core.webview.preload.download;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.apk.info.ApkDownloadInfo;
import com.kwad.sdk.core.webview.whitelist.WebCacheUtils;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.Md5Utils;

import java.io.File;

// Checks a downloaded package against its checksum (MD5; none given accepts any file there);
// a package that fails is deleted.
public final class PreloadValidator {

    public static boolean validate(Context context, ApkDownloadInfo packageInfo) {
        File file = new File(WebCacheUtils.getPackageFile(context, packageInfo.appName));
        String md5 = Md5Utils.getFileMd5(file);
        // A null hash always fails, even when no checksum is set. The comparison ignores case, so
        // an upper-case checksum matches the same hash in lower case.
        if (md5 != null && (TextUtils.isEmpty(packageInfo.checksum) || md5.equalsIgnoreCase(packageInfo.checksum))) {
            return true;
        }
        FileUtils.deleteQuietly(file);
        return false;
    }
}
