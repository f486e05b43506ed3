/*
 * Builds an intent from encrypted settings entries, each decrypted with one shared key value. Two
 * of the entries must split into exactly two parts; those parts give an extra name with its string
 * value, and an extra name with an integer value. A third names the action. The constructor's
 * extra value and a formatted, length-capped file name are added under further decrypted names.
 */
package com.ss.android.socialbase.appdownloader.intent;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.check.InstallPathUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

/**
 * 按照配置的参数构造Intent
 */
public class ParamIntentHandler extends AppIntentHandler {

    public String extraValue;
    public String fileName;

    public ParamIntentHandler(Context context, DownloadSettings downloadInfo, String filePath, String extra, String name) {
        super(context, downloadInfo, filePath);
        this.extraValue = extra;
        this.fileName = name;
    }

    @Override
    public Intent buildIntent() {

        // Read once and given as the second argument to every decrypt call in this method.
        String dbJsonValue = downloadInfo.getStringOrEmpty(StringDecoder.decode(""));
        String coverSourceKey = InstallPathUtils.decrypt(downloadInfo.getStringOrEmpty(StringDecoder.decode("")), dbJsonValue);
        String extraKey = InstallPathUtils.decrypt(downloadInfo.getStringOrEmpty(StringDecoder.decode("")), dbJsonValue);
        String dataKey = InstallPathUtils.decrypt(downloadInfo.getStringOrEmpty(StringDecoder.decode("")), dbJsonValue);
        // The entry must split into exactly two parts, a name and an integer text; anything else
        // makes the intent null. split takes a regex, so the decoded separator is read as a
        // pattern.
        if (TextUtils.isEmpty(dataKey) || dataKey.split(StringDecoder.decode("")).length != 2) {
            return null;
        }

        String[] dataKeyArr = dataKey.split(StringDecoder.decode(""));
        String flags = InstallPathUtils.decrypt(downloadInfo.getStringOrEmpty(StringDecoder.decode("")), dbJsonValue);
        String action = InstallPathUtils.decrypt(downloadInfo.getStringOrEmpty(StringDecoder.decode("")), dbJsonValue);
        String[] actionArr = null;
        if (!TextUtils.isEmpty(action) && action.split(StringDecoder.decode("")).length == 2) {
            actionArr = action.split(StringDecoder.decode(""));
        } else {
            return null;
        }

        String resultFileName = null;
        // Without this settings object resultFileName stays null, and a null extra is put under
        // the name held in flags.
        JSONObject fileNameJson = downloadInfo.getObject(StringDecoder.decode(""));
        if (fileNameJson != null) {
            String originalFileNameFormat = fileNameJson.optString(StringDecoder.decode(""));
            resultFileName = this.fileName;
            if (!TextUtils.isEmpty(originalFileNameFormat) && originalFileNameFormat.contains(StringDecoder.decode(""))) {
                try {
                    resultFileName = String.format(originalFileNameFormat, fileName);
                } catch (Throwable ignored) {
                }
            }
            // Only the last 255 characters are kept; for example, a 300-character name keeps
            // characters 45 to 299.
            if (resultFileName.length() > 255) {
                resultFileName = resultFileName.substring(resultFileName.length() - 255);
            }
        }

        // The decrypted value held in coverSourceKey becomes the intent action.
        Intent intent = new Intent(coverSourceKey);
        intent.putExtra(actionArr[0], actionArr[1]);
        intent.putExtra(extraKey, extraValue);
        // The file name is stored under the decrypted value held in the flags variable; no flag
        // bits come from it.
        intent.putExtra(flags, resultFileName);
        // Integer.parseInt throws NumberFormatException when the second part is not a whole
        // number, and the exception leaves buildIntent.
        intent.putExtra(dataKeyArr[0], Integer.parseInt(dataKeyArr[1]));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }
}
