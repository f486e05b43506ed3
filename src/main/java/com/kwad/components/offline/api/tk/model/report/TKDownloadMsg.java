/*
 * Collects the fields of one download report through chained setters, each of which returns the
 * same object so calls can be strung together. toJson turns those fields into a JSONObject. Every
 * key comes from StringDecoder, and each value goes through JsonUtils.putValue in field order.
 * toJson builds a new object on every call, so setter calls made afterwards don't change a
 * JSONObject already returned.
 */
package com.kwad.components.offline.api.tk.model.report;

import app.widget.core.StringDecoder;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

// What one step of the Tachikoma native-library download reports.
public final class TKDownloadMsg {
    public int downloadState;
    public int retryCount;
    public String errorReason;
    public long downloadTime;
    public int threadPoolCoreSize;

    public final TKDownloadMsg setDownloadState(int downloadState) {
        this.downloadState = downloadState;
        return this;
    }

    public final TKDownloadMsg setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public final TKDownloadMsg setErrorReason(String errorReason) {
        this.errorReason = errorReason;
        return this;
    }

    public final TKDownloadMsg setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
        return this;
    }

    public final TKDownloadMsg setThreadPoolCoreSize(int threadPoolCoreSize) {
        this.threadPoolCoreSize = threadPoolCoreSize;
        return this;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decode(""), downloadState);
        JsonUtils.putValue(json, StringDecoder.decode(""), retryCount);
        JsonUtils.putValue(json, StringDecoder.decode(""), errorReason);
        JsonUtils.putValue(json, StringDecoder.decode(""), downloadTime);
        JsonUtils.putValue(json, StringDecoder.decode(""), threadPoolCoreSize);
        return json;
    }
}
