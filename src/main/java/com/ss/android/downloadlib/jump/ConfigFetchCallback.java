package com.ss.android.downloadlib.jump;

import app.widget.core.StringDecoder;

import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.download.api.config.NetworkCallback;
import com.ss.android.downloadlib.control.DownloadRouter;

import org.json.JSONObject;

class ConfigFetchCallback implements NetworkCallback {
    private final ConfigFetchTask outer;
    private final JSONObject result;

    ConfigFetchCallback(ConfigFetchTask configFetchTask, JSONObject resultObject) {
        this.outer = configFetchTask;
        this.result = resultObject;
    }

    @Override
    public void onResponse(String response) {
        boolean handled = false;
        if (!TextUtils.isEmpty(response)) {
            String extractValue = AppJumpHelper.extractValue(response);
            if (!TextUtils.isEmpty(extractValue)) {
                String lastPathSegment = AppJumpHelper.getLastPathSegment(extractValue);
                if (!TextUtils.isEmpty(lastPathSegment)) {
                    AppJumpHelper.dispatchDownloadRequest(this.outer.context, this.outer.task, this.outer.target, lastPathSegment);
                    handled = true;
                }
            }
        }
        if (!handled) {
            DownloadRouter.handleStatus(AppJumpHelper.openUri(this.outer.context, Uri.parse(StringDecoder.decode("") + this.outer.target)), this.outer.task, true);
            AppJumpHelper.recordJumpResult(this.outer.task, this.result, 10, 9, StringDecoder.decode("") + this.outer.target);
        }
    }

    @Override
    public void onError(Throwable th) {
        DownloadRouter.handleStatus(AppJumpHelper.openUri(this.outer.context, Uri.parse(StringDecoder.decode("") + this.outer.target)), this.outer.task, true);
        IntentUtils.putSafely(this.result, StringDecoder.decode(""), th != null ? th.getMessage() : StringDecoder.decode(""));
        AppJumpHelper.recordJumpResult(this.outer.task, this.result, 11, 9, StringDecoder.decode("") + this.outer.target);
    }
}
