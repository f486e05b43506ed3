/*
 * Passes a completed download to the configured ApkRenameHandler when the task's mime type matches
 * its settings. It then rewrites the task's mime type, name and md5 to describe the destination
 * file. resolveTargetFile computes the destination, and handle passes it to the handler along with
 * the ad record's extras obtained through copyExtra. The task fields are updated whatever the
 * handler did.
 */
package com.ss.android.downloadlib.callback;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.download.api.config.ApkRenameHandler;
import com.ss.android.download.api.util.JsonUtils;
import com.ss.android.socialbase.downloader.depend.DownloadCompletedHandler;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;

import org.json.JSONObject;

public class TargetFileRenamer implements DownloadCompletedHandler {
    private File resolveTargetFile(String pkgName, String filePath) {
        File srcFile = new File(filePath);
        String targetName = pkgName;
        String InitName = srcFile.getName();
        // The destination stays in the source's folder and keeps the source's base name minus its
        // last extension; for example, /d/app.apk gives the base app. Only when the name has no
        // dot, or its only dot is at index 0, does the package name become the base.
        int pos1 = InitName.lastIndexOf('.');
        if (pos1 > 0) {
            targetName = InitName.substring(0, pos1);
        }
        String title = targetName;
        title = StringBuilderUtil.concat("", StringBuilderUtil.sanitize(title));
        return new File(srcFile.getParent(), title);
    }

    @Override
    public void handle(DownloadInfo info) {
        ApkRenameHandler adConfig = DownloadContext.getAdConfig();
        // Without a configured rename handler nothing is changed, and the task keeps its original
        // name and mime type.
        if (info == null || adConfig == null) {
            return;
        }
        String pkgName = info.getPackageName();
        String filePath = info.getTargetFilePath();
        File dstFile = resolveTargetFile(pkgName, filePath);
        AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoByTask(info);
        JSONObject adExtra = null;
        if(adInfo != null){
            adExtra = IntentUtils.copyExtra(adInfo.getExtra());
        }
        // The handler receives a null extra when no ad record is cached for the task.
        adConfig.onRename(pkgName, filePath, dstFile, adExtra);
        // These fields are set after onRename returns, without checking that a file exists at
        // dstFile. md5 is cleared so the checksum of the old file is not kept for the new name.
        info.setMimeType(StringDecoder.decode(""));
        info.setName(dstFile.getName());
        info.setMd5(null);
    }

    @Override
    public boolean needHandle(DownloadInfo info) {
        if(info != null){
            // Null tasks are rejected; otherwise JsonUtils.matchesSetting compares the task's
            // current mime type against its settings.
            return JsonUtils.matchesSetting(DownloadSettings.forId(info.getId()), info.getMimeType());
        }else {
            return false;
        }
    }
}
