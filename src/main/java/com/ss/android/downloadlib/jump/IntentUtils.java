package com.ss.android.downloadlib.jump;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.ss.android.download.api.util.JsonUtils;
import com.ss.android.downloadad.api.model.DownloadInfo2;
import com.ss.android.downloadlib.addownload.DownloadContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers of the ad download library.
 */
public class IntentUtils {

    /** Same as {@link JsonUtils#optLongValue}. */
    public static long optLong(JSONObject json, String key) {
        return JsonUtils.optLongValue(json, key);
    }

    /** Puts a value, swallowing the JSONException. */
    public static void putSafely(JSONObject json, String key, Object value) {
        if (json == null) {
            return;
        }
        try {
            json.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Package info read from the downloaded apk of an ad download; null when it cannot be read. */
    public static PackageInfo getPackageInfo(DownloadInfo2 downloadInfo) {
        Context context = DownloadContext.getContext();
        if (downloadInfo == null || context == null || TextUtils.isEmpty(downloadInfo.getDownloadPath())) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageArchiveInfo(downloadInfo.getDownloadPath(), 0);
        } catch (Throwable ignore) {
            return null;
        }
    }
}
