package com.ss.android.downloadlib.jump;

import app.widget.core.StringDecoder;

import android.net.Uri;

import com.ss.android.download.api.config.NetworkCallback;
import com.ss.android.downloadlib.control.DownloadRouter;

import org.json.JSONObject;

class ReportCallback implements NetworkCallback {
    private final ReportTask outer;
    private final JSONObject result;

    ReportCallback(ReportTask reportTask, JSONObject resultObject) {
        this.outer = reportTask;
        this.result = resultObject;
    }

    @Override
    public void onResponse(String response) {
        AppJumpHelper.dispatchWithObject(this.outer.context, this.outer.target, response, this.outer.task, this.result);
    }

    @Override
    public void onError(Throwable th) {
        DownloadRouter.handleStatus(AppJumpHelper.openUri(this.outer.context, Uri.parse(StringDecoder.decode("") + this.outer.target)), this.outer.task, true);
        IntentUtils.putSafely(this.result, StringDecoder.decode(""), th != null ? th.getMessage() : StringDecoder.decode(""));
        AppJumpHelper.recordJumpResult(this.outer.task, this.result, 7, 5, StringDecoder.decode("") + this.outer.target);
    }
}
