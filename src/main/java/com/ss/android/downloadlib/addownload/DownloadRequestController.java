/*
 * Decides whether an ad download action runs immediately or only after a preparatory check gated
 * by per-id settings flags. When the flags are off, download calls the callback at once. Otherwise
 * it prepares a cached AdDownloadInfo and gets a content length, either from the caller or from
 * HeaderFetcher, then runs startDownloadCheck. A delayed fallback on the handler calls the
 * callback if nothing has started by the timeout. requestStarted is shared by the header callback,
 * startDownloadCheck and the fallback, so only one of the asynchronous header path and the
 * fallback goes on. startDownloadCheck compares getTimeBaseline against a threshold derived from
 * the content length, runs cleanup when it is below, and may hand the action to the resume
 * handler.
 */
package com.ss.android.downloadlib.addownload;

import app.widget.core.StringDecoder;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.DownloadStorage;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.downloadlib.addownload.cache2.CacheCleaner;
import com.ss.android.downloadlib.addownload.cache2.WatchedUrlMarker;
import com.ss.android.downloadlib.addownload.cache2.DownloadStateManager;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.HeaderListener;
import com.ss.android.socialbase.downloader.network.connection.HeaderFetcher;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadRequestController {


    /**
     * Runs the fallback timer and the posted callback invocations; the thread they run on is set
     * by whoever builds this controller.
     */
    public Handler handler;
    /**
     * Cleared by each download call and set by whichever of the header callback,
     * startDownloadCheck or the fallback runs first; later arrivals check it and stop.
     */
    public AtomicBoolean requestStarted = new AtomicBoolean(false);
    /**
     * Must be set through setModel before download reaches the flagged path, because download
     * reads downloadInfo.model without a null check.
     */
    public AdDownloadBundle downloadInfo;

    /**
     * Reset to false by every download call and otherwise changed only through setFinished.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);


    public DownloadRequestController(Handler handler) {
        this.handler = handler;
    }


    public void download(
            final int id, final long startMillis, final long startBytes,
            final AdDownloadTask.ActionCallback callback) {
        finished.set(false);
        // finished has already been reset here even when the missing callback makes the call a
        // no-op.
        if (callback == null) {
            return;
        }
        // Both per-id flags are required; if either is off, the callback runs synchronously and no
        // preparation happens.
        boolean isProcessUnmatchedJob =
                DownloadSettingsUtils.isIntFlagOn(id) && DownloadSettingsUtils.isLongFlagEnabled(id);

        if (!isProcessUnmatchedJob) {
            callback.onAction();
            return;
        }
        // Default fallback delay from settings; it is overridden to 0 below when no content length
        // is available or needed.
        long timeOutLast = DownloadSettingsUtils.getLongSettingOrDefault(id);

        requestStarted.set(false);

        final String url = downloadInfo.model.getDownloadUrl();
        // Reuses the AdDownloadInfo cached for this URL, or builds one from the bundle and caches
        // it so later lookups share it.
        AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoByUrl(url);
        if (adInfo == null) {
            adInfo = new AdDownloadInfo(
                    downloadInfo.model, downloadInfo.eventConfig, downloadInfo.controller,
                    0
            );
            DownloadInfoCache.getInstance().putAdInfo(adInfo);
        }
        final AdDownloadInfo resolvedInfo = adInfo;
        // confirmed is cleared here and set back to true only when startDownloadCheck gets a
        // successful resume.
        resolvedInfo.setConfirmed(false);
        if (DownloadContext.getResumeHandler() != null) {
            DownloadContext.getResumeHandler().prepare(resolvedInfo.getId());
        }
        // Drops any URL listener left by an earlier attempt before a new one may be added in
        // startDownloadCheck.
        DownloadStateManager.getInstance().removeListener(resolvedInfo.getDownloadUrl());

        boolean needContentLen = DownloadSettingsUtils.isLongFlagOn(id);
        // Three paths: a known startBytes runs the check synchronously and sets requestStarted, so
        // the fallback later does nothing. needContentLen fetches headers asynchronously and races
        // the fallback. Otherwise the fallback fires with no delay.
        if (startBytes > 0) {
            startDownloadCheck(id, url, startBytes, resolvedInfo, startMillis, callback);
        } else if (needContentLen) {
            fetchContentLength(url, resolvedInfo, new AdDownloadTask.OnTaskIdListener() {
                @Override
                public void onTaskId(long taskId) {
                    startDownload(DownloadRequestController.this, id, url, taskId, resolvedInfo, startMillis, callback);
                }
            });
        } else {
            timeOutLast = 0;
        }

        // Fallback: calls the callback only if neither the header path nor startDownloadCheck has
        // claimed the request first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getStartedFlag(DownloadRequestController.this).get()) {
                    return;
                }
                getStartedFlag(DownloadRequestController.this).set(true);
                callback.onAction();
            }
        }, timeOutLast);
    }


    private void fetchContentLength(String url, AdDownloadInfo adInfo, final AdDownloadTask.OnTaskIdListener onTaskIdListener) {
        if (onTaskIdListener == null) {
            return;
        }
        // The listener body runs whenever HeaderFetcher delivers headers; if the fallback already
        // fired, it returns without calling the listener.
        HeaderFetcher.fetch(url, new HeaderListener() {
            @Override
            public void onHeaders(Map<String, String> headers) {
//                请求内，如果已经准备开始，直接结束
                if (getStartedFlag(DownloadRequestController.this).get()) {
                    return;
                }
                getStartedFlag(DownloadRequestController.this).set(true);

                // A missing or unparsable length gives 0, and onTaskId is still called with 0.
                // startDownloadCheck then skips its checks and just posts the callback.
                long contentLength = readContentLength(DownloadRequestController.this, headers);
                if (contentLength > 0) {
                    JSONObject extra = new JSONObject();
                    try {
                        extra.putOpt(StringDecoder.decode(""), contentLength);
                        extra.putOpt(StringDecoder.decode(""), DownloadRequestController.getCurrentTime());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                onTaskIdListener.onTaskId(contentLength);
            }
        });
    }

    /**
     * These static accessors let the anonymous listeners reach private state and methods of the
     * enclosing controller.
     */
    public static long readContentLength(DownloadRequestController downloadRequestController, Map map) {
        return downloadRequestController.parseContentLength(map);
    }

    public static AtomicBoolean getStartedFlag(DownloadRequestController downloadRequestController) {
        return downloadRequestController.requestStarted;
    }

    public static void startDownload(
            DownloadRequestController downloadRequestController,
            int id, String url, long contentLength,
            AdDownloadInfo adInfo, long startMillis, AdDownloadTask.ActionCallback callback) {
        downloadRequestController.startDownloadCheck(
                id, url, contentLength, adInfo, startMillis, callback
        );
    }


    /**
     * Returns false when the per-id flag is off. Otherwise it returns whatever the resume handler
     * decides, or, when no handler is registered, reports an event carrying the value 3 and
     * returns false.
     */
    private boolean tryResumeDownload(int adId, @NonNull AdDownloadInfo adInfo, String url, long startMillis) {
        boolean needRetry = DownloadSettingsUtils.isIntFlagOn(adId);
        if (!needRetry) {
            return false;
        }

        if (DownloadContext.getResumeHandler() != null) {
            return DownloadContext.getResumeHandler().tryResume(adId, url, true, startMillis);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(StringDecoder.decode(""), 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), jsonObject, adInfo);
        return false;
    }

    /**
     * Static variant for a bare DownloadInfo: it returns false without a resume handler, and a
     * successful resume also registers a marker listener on the URL.
     */
    public static boolean tryResumeDownloadInfo(DownloadInfo info, long startMillis) {
        int id = info.getId();
        boolean enabled = DownloadSettingsUtils.isIntFlagOn(id);
        boolean resumed = false;
        if (!enabled) {
            return false;
        }
        if (DownloadContext.getResumeHandler() != null) {
            resumed = DownloadContext.getResumeHandler().tryResume(id, info.getUrl(), false, startMillis);
            if (resumed) {
                DownloadStateManager.getInstance().addListener(info.getUrl(), new WatchedUrlMarker() {
                });
            }
        }
        return resumed;
    }


    /**
     * Posts the callback unless the resume handler accepted the download, in which case the action
     * is left to that handler.
     */
    private void startDownloadCheck(
            final int id, final String url, long contentLength, final AdDownloadInfo adInfo,
            final long startMillis, final AdDownloadTask.ActionCallback callback) {
        // Set before anything else so that a pending fallback runnable cannot also call the
        // callback.
        requestStarted.set(true);
        boolean shouldRetry = false;
        if (contentLength > 0) {


            JSONObject extra = new JSONObject();
            try {
                extra.putOpt(StringDecoder.decode(""), contentLength);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Threshold example: a double setting of 0.5 and contentLength 1000000 give 1500000.
            // Adding a long setting of 200000 with startMillis 0 gives maxDuration 1700000.
            double maxDurationAPI = 1.0 + DownloadSettingsUtils.getDoubleSetting(id);

            long maxDurationRaw = Double.valueOf(maxDurationAPI * contentLength).longValue();
            long maxDuration = maxDurationRaw + DownloadSettingsUtils.getLongSetting(id) - startMillis;

            long currentMillis = getTimeBaseline();
            // Only when the baseline is below the threshold does the code report the values, run
            // the recordFinish cleanup, then read the baseline again.
            if (currentMillis < maxDuration) {
                reportTiming(adInfo, extra, maxDuration, currentMillis);
                recordFinish(adInfo);

                long endMillis = getTimeBaseline();

                // If the baseline is still below after cleanup, the info is marked notified, a URL
                // marker is added and a resume is attempted with maxDuration passed as its start
                // value. Otherwise the measured difference is recorded through recordDelay.
                boolean processLinkContainerJob = endMillis < maxDuration;
                if (processLinkContainerJob) {
                    adInfo.setNotified(true);
                    final String completeDownloadLinkUrl = adInfo.getDownloadUrl();
                    DownloadStateManager.getInstance().addListener(completeDownloadLinkUrl, new WatchedUrlMarker() {
                    });
                    shouldRetry = tryResumeDownload(id, adInfo, url, maxDuration);
                    if (shouldRetry) {
                        adInfo.setConfirmed(true);
                    }
                } else {
                    recordDelay(adInfo, extra, currentMillis, endMillis);
                }
            }
        }

        // Reached with shouldRetry false when contentLength is 0 or less, when the baseline
        // already meets the threshold, or when the resume is refused.
        if (!shouldRetry) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onAction();
                }
            });
        }
    }

    /**
     * 0 when no resume handler is registered.
     */
    public static long getRetryDelay() {
        return DownloadContext.getResumeHandler() != null ? DownloadContext.getResumeHandler().currentDelay() : 0;
    }

    /**
     * Cancels pending resume work only when the per-id flag is on and the resume handler exists
     * and reports itself enabled.
     */
    public static void maybeResume(int adId) {
        if (!DownloadSettingsUtils.isIntFlagOn(adId)) {
            return;
        }
        if (DownloadContext.getResumeHandler() != null && DownloadContext.getResumeHandler().isEnabled()) {
            DownloadContext.getResumeHandler().cancel();
        }
    }

    /**
     * Wraps one value under a single key; a JSON failure is printed and an empty object is
     * returned.
     */
    public static JSONObject newJsonWithValue(String value) {
        JSONObject msg = new JSONObject();
        try {
            msg.putOpt(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }


    /**
     * Resets the resume handler, then clears expired and successful cache files, and the external
     * cache only when the source flag is on. It reports the difference between the baseline read
     * before and after the cleanup.
     */
    public static void recordFinish(AdDownloadInfo adInfo) {
        long start = getTimeBaseline();
        if (DownloadContext.getResumeHandler() != null) {
            DownloadContext.getResumeHandler().reset();
        }
        CacheCleaner.clearExpiredFiles();
        CacheCleaner.clearSuccessfulFiles();
        if (DownloadSettingsUtils.isIntFlagEnabled(adInfo.getSource())) {
            CacheCleaner.clearExternalCache(DownloadContext.getContext());
        }

        long end = getTimeBaseline();

        JSONObject extra = new JSONObject();
        try {
            extra.putOpt(StringDecoder.decode(""), end - start);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), extra, adInfo);
    }


    /**
     * Adds the current baseline and the threshold to the shared extra object, which already holds
     * the content length, then sends it.
     */
    private void reportTiming(AdDownloadInfo adInfo, JSONObject extra, long maxDuration, long currentMillis) {
        try {
            extra.putOpt(StringDecoder.decode(""), currentMillis);
            extra.putOpt(StringDecoder.decode(""), maxDuration);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), extra, adInfo);
    }


    /**
     * The caller passes the pre-cleanup baseline as startMillis, so the reported value is the
     * change in getTimeBaseline across recordFinish; adInfo is saved to storage with a new dialog
     * title first.
     */
    private void recordDelay(AdDownloadInfo adInfo, JSONObject extra, long startMillis, long endMillis) {
        adInfo.setDialogTitle(StringDecoder.decode(""));
        DownloadStorage.getInstance().saveAdInfo(adInfo);
        try {
            extra.putOpt(StringDecoder.decode(""), endMillis - startMillis);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), extra, adInfo);

    }


    public static long getCurrentTime() {
        return getTimeBaseline();
    }

    /**
     * Every baseline in this class, including the ones named millis, comes from
     * IntentUtils.getFreeSpaceOrDefault with a default of 0.
     */
    public static long getTimeBaseline() {
        return IntentUtils.getFreeSpaceOrDefault(0);
    }


    /**
     * Takes the first header whose name matches case-insensitively. Null or empty headers give 0,
     * and a parse failure also leaves 0 because the assignment never happens.
     */
    private long parseContentLength(Map<String, String> headers) {
        long contentLen = 0;
        try {
            if (headers == null || headers.size() == 0) {
                return 0;
            }

            Set<Map.Entry<String, String>> entries = headers.entrySet();
            String key, val;
            for (Map.Entry<String, String> entry : entries) {
                key = entry.getKey();
                val = entry.getValue();
                if (StringDecoder.decode("").equalsIgnoreCase(key)) {
                    contentLen = Long.parseLong(val);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentLen;

    }


    public void setModel(AdDownloadBundle model) {
        downloadInfo = model;
    }

    public void setFinished(boolean finished) {
        this.finished.set(finished);
    }

    public boolean isFinished() {
        return finished.get();
    }
}
