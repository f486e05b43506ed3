package com.ss.android.downloadlib.jump;

import app.widget.core.StringDecoder;

import android.content.Context;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.socialbase.appdownloader.check.InstallPathUtils;

import org.json.JSONObject;

final class ReportTask implements Runnable {
    final Context context;
    final String target;
    final AdDownloadBundle task;

    ReportTask(String str, Context context2, AdDownloadBundle downloadTask2) {
        this.target = str;
        this.context = context2;
        this.task = downloadTask2;
    }

    @Override
    public void run() {
        JSONObject settings = DownloadContext.getSettings();
        String secret = settings.optString(StringDecoder.decode(""));
        JSONObject resultObject = new JSONObject();
        String requestUrl = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
        JSONObject body = new JSONObject();
        IntentUtils.putSafely(body, StringDecoder.decode(""), StringDecoder.decode(""));
        IntentUtils.putSafely(body, StringDecoder.decode(""), this.target);
        byte[] bytes = body.toString().getBytes();
        DownloadContext.getNetwork().post(requestUrl, DownloadContext.getEncryptor().encrypt(bytes, bytes.length), StringDecoder.decode(""), 0, new ReportCallback(this, resultObject));
    }
}
