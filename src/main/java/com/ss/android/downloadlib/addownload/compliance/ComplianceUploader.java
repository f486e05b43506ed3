/*
 * Sends a compliance request for a download task and turns the reply into a success callback
 * carrying a permissions URL, or a failure callback preceded by a status event. startUpload first
 * checks that a network client exists, then on TaskExecutors builds the target with buildTag and
 * the body with buildBody and calls upload. The network callback in upload routes replies to
 * handleResponse and errors to retryUpload, which re-posts the same url and body. retryCount is
 * the only mutable state, and every upload through the singleton shares it.
 */
package com.ss.android.downloadlib.addownload.compliance;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.NetworkCallback;
import com.ss.android.downloadlib.DownloadEventHub;
import com.ss.android.downloadlib.TaskExecutors;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.exception.ExceptionLogger;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class ComplianceUploader {
    /**
     * Counts re-posts after network errors. It is reset to 0 on any non-empty response and when
     * retries run out, but left unchanged after an empty response.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);

    private ComplianceUploader() {
    }

    public static ComplianceUploader getInstance() {
        return UploaderHolder.getInstance();
    }

    /**
     * The body always carries the task id, its source and the fixed value 50. With withAppInfo it
     * adds the host package name and app id, plus requestType only when positive (startUpload
     * passes 4). Otherwise it adds the id as a string and the deep link's web url, reporting an
     * error when the deep link is missing or its url is empty. On an exception it reports an error
     * and still serializes the partly built object.
     */
    private byte[] buildBody(AdDownloadBundle task, boolean withAppInfo, int requestType) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), task.getId());
            json.put(StringDecoder.decode(""), task.getSource());
            json.put(StringDecoder.decode(""), 50);
            if (withAppInfo) {
                json.put(StringDecoder.decode(""), DownloadContext.getContext().getPackageName());
                json.put(StringDecoder.decode(""), DownloadContext.getAppInfo().appId);
                if (requestType > 0) {
                    json.put(StringDecoder.decode(""), requestType);
                }
            } else {
                json.put(StringDecoder.decode(""), String.valueOf(task.getId()));
                if (task.getModel().getDeepLink() != null) {
                    if (TextUtils.isEmpty(task.getModel().getDeepLink().getWebUrl())) {
                        ExceptionLogger.getInstance().reportError(StringDecoder.decode(""));
                    }
                    json.put(StringDecoder.decode(""), task.getModel().getDeepLink().getWebUrl());
                } else {
                    ExceptionLogger.getInstance().reportError(StringDecoder.decode(""));
                }
            }
        } catch (Exception e) {
            ExceptionLogger.getInstance().reportError(StringDecoder.decode(""));
        }
        return json.toString().getBytes();
    }

    /**
     * Outcomes are: empty response gives 404, non-zero versionCode gives 403, empty permissionsUrl
     * gives 405, and anything else calls onSuccess. Each failure status is sent before onFailure.
     * An exception thrown here is only logged.
     */
    private void handleResponse(@NonNull AdDownloadBundle task, String response, ComplianceCallback uploadCallback) {
        try {
            if (TextUtils.isEmpty(response)) {
                ExceptionLogger.getInstance().reportError(StringDecoder.decode(""));
                reportStatus(404, task);
                uploadCallback.onFailure();
                return;
            }
            this.retryCount.set(0);
            ComplianceConfig config = ComplianceConfig.fromJson(response);
            if (config.getVersionCode() != 0) {
                reportStatus(403, task);
                uploadCallback.onFailure();
            } else if (TextUtils.isEmpty(config.getPermissionsUrl())) {
                reportStatus(405, task);
                uploadCallback.onFailure();
            } else {
                uploadCallback.onSuccess(config.getPermissionsUrl());
            }
        } catch (Exception e) {
            ExceptionLogger.getInstance().logError(e, StringDecoder.decode(""));
        }
    }

    /**
     * Trace: the first failure sees 0, sets 1 and re-posts, and so on. The failure of the sixth
     * re-post sees 6 and gives up, so there are at most seven posts before the toast, reset,
     * status 402 and onFailure.
     */
    private void retryUpload(AdDownloadBundle task, String url, byte[] body, ComplianceCallback uploadCallback) {
        if (this.retryCount.get() < 6) {
            this.retryCount.incrementAndGet();
            upload(task, url, body, uploadCallback);
        } else {
            showToast(StringDecoder.decode(""));
            this.retryCount.set(0);
            reportStatus(402, task);
            uploadCallback.onFailure();
        }
    }

    private void upload(@NonNull final AdDownloadBundle task, final String url, final byte[] body, final ComplianceCallback uploadCallback) {
        DownloadContext.getNetwork().post(url, body, StringDecoder.decode(""), 0, new NetworkCallback() {
            @Override
            public void onResponse(String response) {
                ComplianceUploader.this.handleResponse(task, response, uploadCallback);
            }

            @Override
            public void onError(Throwable throwable) {
                ComplianceUploader.this.retryUpload(task, url, body, uploadCallback);
            }
        });
    }

    /**
     * Picks one of two decoded strings depending on whether retryCount is below 3. It runs once
     * per startUpload, so re-posts reuse the url chosen then, and the shared count can reflect
     * another upload still retrying.
     */
    private String buildTag() {
        return new StringBuilder().append(StringDecoder.decode(this.retryCount.get() < 3 ? "" : "")).append(StringDecoder.decode("")).toString();
    }

    /**
     * The network check happens before scheduling, so in that case status 401 and onFailure come
     * synchronously on the caller's thread.
     */
    public void startUpload(final AdDownloadBundle task, final ComplianceCallback uploadCallback) {
        if (DownloadContext.getNetwork() == null) {
            ExceptionLogger.getInstance().reportError(StringDecoder.decode(""));
            reportStatus(401, task);
            uploadCallback.onFailure();
            return;
        }
        TaskExecutors.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ComplianceUploader uploader = ComplianceUploader.this;
                uploader.upload(task, uploader.buildTag(), ComplianceUploader.this.buildBody(task, true, 4), uploadCallback);
            }
        });
    }

    /**
     * Posts to the main handler so the toast is shown from the UI thread even though network
     * callbacks may arrive elsewhere.
     */
    private void showToast(final String message) {
        DownloadEventHub.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                DownloadContext.getUiFactory().showToast(6, DownloadContext.getContext(), null, message, null, 0);
            }
        });
    }

    /**
     * Builds a fresh object holding only the status and sends it as an extra event for the task.
     */
    public void reportStatus(int status, AdDownloadBundle task) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt(StringDecoder.decode(""), Integer.valueOf(status));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), json, task);
    }

    /**
     * Adds the status to the caller's object, modifying it, and sends that object.
     */
    public void reportStatus(int status, AdDownloadBundle task, JSONObject json) {
        try {
            json.putOpt(StringDecoder.decode(""), Integer.valueOf(status));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), json, task);
    }

    public static class UploaderHolder {
        /**
         * Created eagerly when the holder class is initialized.
         */
        public static ComplianceUploader instance = new ComplianceUploader();

        public static ComplianceUploader getInstance() {
            return instance;
        }
    }
}
