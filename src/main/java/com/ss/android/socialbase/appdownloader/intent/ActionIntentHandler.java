/*
 * Builds an intent whose action and three extra names come from encrypted entries in the download
 * settings. It puts the file path under one extra name, a decoded string under another and true
 * under the third. Each entry is read with getStringOrEmpty and decrypted by InstallPathUtils, and
 * the intent is flagged to start in a new, cleared task.
 */
package com.ss.android.socialbase.appdownloader.intent;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.appdownloader.check.InstallPathUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

/**
 * 按照action定义处理
 */
public class ActionIntentHandler extends AppIntentHandler {

    public ActionIntentHandler(Context context, DownloadSettings downloadInfo, String filePath) {
        super(context, downloadInfo, filePath);
    }


    @Override
    public Intent buildIntent() {
        // Read once and passed as the second argument to every decrypt call below, so all four
        // decrypted names depend on this single settings entry.
        String dbJsonValue = downloadInfo.getStringOrEmpty(StringDecoder.decode(""));
        String coverSourceKey = InstallPathUtils.decrypt(downloadInfo.getStringOrEmpty(StringDecoder.decode("")), dbJsonValue);
        String extraKey = InstallPathUtils.decrypt(downloadInfo.getStringOrEmpty(StringDecoder.decode("")), dbJsonValue);
        String needAuthority = InstallPathUtils.decrypt(downloadInfo.getStringOrEmpty(StringDecoder.decode("")), dbJsonValue);
        String action = InstallPathUtils.decrypt(downloadInfo.getStringOrEmpty(StringDecoder.decode("")), dbJsonValue);

        Intent intent = new Intent();
        intent.putExtra(coverSourceKey, filePath); // 文件路径
        intent.putExtra(extraKey, StringDecoder.decode(""));
        intent.putExtra(needAuthority, true);
        intent.setAction(action); // 设置Action
        // The clear-task flag only takes effect together with the new-task flag, so both are
        // added; addFlags ORs them into the existing flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
