/*
 * Polls in the background until the app for a finished ad download shows up as installed, then
 * reports the install to DownloadEventHandler. schedule wraps the info in a CompletionTask and
 * posts it to the core pool. The task marks the info as processing and calls handleCompletion
 * through dispatch, clearing the mark even on error. handleCompletion chooses either a
 * settings-driven two-phase schedule or a fixed one, and each path ends in waitForCompletion,
 * which sleeps the worker thread between checks.
 */
package com.ss.android.downloadlib.addownload;

import app.widget.core.StringDecoder;

import android.os.SystemClock;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.DownloadEventHandler;
import com.ss.android.downloadlib.TaskExecutors;
import com.ss.android.downloadlib.jump.AdLogger;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;
import com.ss.android.downloadlib.jump.IntentUtils;

import org.json.JSONObject;

public class CompletionScheduler {

    public static final String LOG_TAG;

    static {
        LOG_TAG = "";
    }

    /**
     * Holds the single instance, created when this holder class is first initialised.
     */
    public static class InstanceHolder {
        public static CompletionScheduler INSTANCE = new CompletionScheduler();

        public static CompletionScheduler getInstance() {
            return INSTANCE;
        }
    }

    private CompletionScheduler() {
    }

    public static CompletionScheduler getInstance() {
        return InstanceHolder.getInstance();
    }

    public class CompletionTask implements Runnable {

        public final AdDownloadInfo info;

        public CompletionTask(AdDownloadInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            try {
                // The processing flag stays set for the whole polling run, which can last minutes;
                // the finally block clears it even when dispatch throws.
                info.setProcessing(true);
                CompletionScheduler.dispatch(CompletionScheduler.this, info);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                info.setProcessing(false);
            }
        }

    }

    public void schedule(AdDownloadInfo info) {
        AdLogger.getInstance().logDebug(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode(""));
        // The task blocks in sleeps, so it goes to the executor instead of running on the caller's
        // thread.
        TaskExecutors.getInstance().postToCorePool(new CompletionTask(info));
    }

    public static void dispatch(CompletionScheduler completionScheduler, AdDownloadInfo info) {
        completionScheduler.handleCompletion(info);
    }

    private void handleCompletion(AdDownloadInfo info) {
        JSONObject extraLog = new JSONObject();
        int retryCount = DownloadSettingsUtils.getRetryCount(info);
        int retryInterval = DownloadSettingsUtils.getRetryInterval(info);

        // Without both switches on, the fallback polls 15 times at 20000 ms, about 300 seconds in
        // total.
        if (DownloadSettingsUtils.isSwitchOn(info) && DownloadSettingsUtils.isRetryEnabled(info)) {
            AdLogger.getInstance().logDebug(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode(""));
            scheduleCompletion(info, retryCount, retryInterval, extraLog);
        } else {
            AdLogger.getInstance().logDebug(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode(""));
            waitForCompletion(info, 3 * 5, 20000, extraLog);
        }
    }

    private void scheduleCompletion(AdDownloadInfo info, int retryCount, int retryInterval, JSONObject extraLog) {
        // minDelay is in seconds; for deep link type 4 it comes from global settings, with a
        // default of 600. maxRetries covers that span in 20-second steps plus one: 600 gives
        // 600000 / 20000 + 1 = 31 checks, about 620 seconds.
        int minDelay = info.getDeepLinkType() == 4 ? DownloadContext.getSettings().optInt(StringDecoder.decode(""), 600) : DownloadSettingsUtils.getMinDelaySeconds(info);
        int maxRetries = ((minDelay * 1000) / 20000) + 1;
        AdLogger.getInstance().logDebug(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode("") + maxRetries);
        if (!waitForCompletion(info, maxRetries, 20000, extraLog)) {
            // A second phase with the configured count and interval runs only if the first found
            // nothing and minDelay is shorter than the maximum check time from settings; otherwise
            // the method just logs and ends.
            if ((minDelay * 1000L) < DownloadSettingsUtils.getMaxCheckMillis(info)) {
                AdLogger.getInstance().logDebug(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode(""));
                if (waitForCompletion(info, retryCount, retryInterval, extraLog)) {
                    return;
                }
                AdLogger.getInstance().logDebug(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                AdLogger.getInstance().logDebug(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    /**
     * Sleeps before every check, so the first check comes one interval after the call. With a
     * count n above 0 it checks up to n times and returns true on the first check that finds the
     * app installed. A count of 0 or less sleeps once and returns false without checking.
     */
    private boolean waitForCompletion(AdDownloadInfo info, int retryCount, int retryInterval, JSONObject extraLog) {
        AdLogger.getInstance().logDebug(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode("") +
                retryInterval + StringDecoder.decode("") + retryCount);
        int interval = retryInterval;
        while (true) {
            SystemClock.sleep(interval);
            if (retryCount <= 0) {
                break;
            } else if (IntentUtils.isAppInstalled(info)) {
                DownloadEventHandler.getInstance().onAppInstalled(info.getPackageName());
                AdLogger.getInstance().logDebug(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode("") + retryCount);
                return true;
            } else {
                retryCount--;
                if (retryCount == 0) {
                    break;
                }
            }
        }
        return false;
    }

}
