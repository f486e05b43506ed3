package com.ss.android.downloadlib.jump;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.net.Uri;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.socialbase.appdownloader.check.InstallPathUtils;

import org.json.JSONObject;

final class ConfigFetchTask implements Runnable {
    final Context context;
    final String target;
    final AdDownloadBundle task;

    ConfigFetchTask(String str, Context context2, AdDownloadBundle downloadTask2) {
        this.target = str;
        this.context = context2;
        this.task = downloadTask2;
    }

    @Override
    public void run() {
        JSONObject settings = DownloadContext.getSettings();
        JSONObject resultObject = new JSONObject();
        try {
            String secret = settings.optString(StringDecoder.decode(""));
            String authority = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
            String path = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
            String queryName = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme(StringDecoder.decode("")).authority(authority).appendPath(path).appendQueryParameter(queryName, this.target);
            DownloadContext.getNetwork().request(StringDecoder.decode(""), builder.build().toString(), null, new ConfigFetchCallback(this, resultObject));
        } catch (Exception e) {
            e.printStackTrace();
            AppJumpHelper.recordJumpResult(this.task, resultObject, 4, 9, StringDecoder.decode("") + this.target);
        }
    }
}
