/*
 * Receives download lifecycle callbacks from the app-downloader layer and routes each one into
 * this library's handlers and event reporting. The two status callbacks turn the download id into
 * a DownloadInfo through the Downloader bound to the stored context, and return when no record
 * exists. The other callbacks pass their arguments straight to other singletons. The application
 * context, fixed in the constructor, is the only state.
 */
package com.ss.android.downloadlib.callback;

import app.widget.core.StringDecoder;

import android.content.Context;

import com.ss.android.downloadlib.a_2;
import com.ss.android.downloadlib.addownload.b_2;
import com.ss.android.downloadlib.addownload.k;
import com.ss.android.downloadlib.g_2;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;

public class f implements com.ss.android.socialbase.appdownloader.c.d {

    /**
     * Application context used for Downloader lookups; when null, both id-based status callbacks
     * return at once.
     */
    public Context a_4;

    public f(Context context) {
        // Storing the application context means the field outlives any activity passed in; a null
        // argument throws NullPointerException here.
        a_4 = context.getApplicationContext();
    }

    @Override
    public void a(int downloadId, int eventStatus, String extra, int retryTime, long time) {

        if (a_4 == null) {
            return;
        }
        DownloadInfo info = Downloader.getInstance(a_4).getDownloadInfo(downloadId);
        // A missing record, or a record in status 0, gets no event; the same holds further down
        // when no ad model is registered for the download.
        if (info == null || info.getStatus() == 0) {
            return;
        }
        com.ss.android.downloadad.api.a.b model = com.ss.android.downloadlib.addownload.b.f.a().a(info);
        if (model == null) {
            return;
        }
        // Only event codes 1, 3, 5, 6 and 7 do anything; any other code falls through with no
        // effect.
        switch (eventStatus) {
            case 1:
                a_2.a(info, model);
                // Besides the shared handling, a download whose MIME type equals the decoded
                // constant is also passed to the addownload handler, with the model's ids and the
                // target path.
                if (StringDecoder.decode("").equals(info.getMimeType())) {

                        com.ss.android.downloadlib.addownload.a_2.a().a(info, model.b(), model.l(),
                                model.e(), info.getTitle(), model.d(), info.getTargetFilePath());
                }
                break;
            case 3:
                JSONObject object = a_2.b(new JSONObject(), info);
                com.ss.android.downloadlib.d.a.a().a(StringDecoder.decode(""),
                        StringDecoder.decode(""), object, model);
                break;
            case 5:
                com.ss.android.downloadlib.d.a.a().a(StringDecoder.decode(""),
                        StringDecoder.decode(""), model);
                break;
            case 6:
                com.ss.android.downloadlib.d.a.a().a(StringDecoder.decode(""),
                        StringDecoder.decode(""), model);

                break;
            case 7:
                com.ss.android.downloadlib.d.a.a().a(StringDecoder.decode(""),
                        StringDecoder.decode(""), model);
                break;
        }
    }

    @Override
    public void a(int id, int status, String localPath, String packageName, String extra) {
        if (a_4 == null) {
            return;
        }
        DownloadInfo downloadInfo = Downloader.getInstance(a_4).getDownloadInfo(id);
        // Only a record in status -3 gets the package name set and is handed to b_2's handler.
        if (downloadInfo != null && downloadInfo.getStatus() == -3) {
            downloadInfo.setPackageName(packageName);
            b_2.a().a(a_4, downloadInfo);
        }
    }

    @Override
    public void a(Context context, String value) {
        a_2.a().a(value);
    }

    @Override
    public void a(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        g_2.a().a(downloadInfo);
        // Per-download setting read with a default of 1. A value of 1 sends the 1012 error through
        // the reporter's a path; any other value sends it through the b path.
        int status = com.ss.android.socialbase.downloader.g.a.a(downloadInfo.getId()).a(StringDecoder.decode(""), 1);
        if (status == 1){
            com.ss.android.downloadlib.d.a.a().a(downloadInfo, new BaseException(1012,""));
        }else {
            com.ss.android.downloadlib.d.a.a().b(downloadInfo, new BaseException(1012,""));
        }
    }

    @Override
    public boolean a() {
        return b_2.a().b();
    }

    @Override
    public boolean a(int downloadId, boolean isFailed) {
        // Without a k.p() provider the answer is false.
        return k.p() != null ? k.p().a(isFailed) : false;
    }
}
