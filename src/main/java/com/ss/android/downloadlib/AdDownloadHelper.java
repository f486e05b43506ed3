/*
 * Gates an ad's download clicks and actions on its per-ad settings, then starts a timed app check
 * through AppDownloadController and, when the check reports back, updates the ad info's launched
 * or processing state and saves it. handleDownloadAction stamps the current time on the info and
 * schedules a check for the full settings window. handleDownloadClick reads that stamp and
 * schedules a check for only what is left of the window. Both go through scheduleDelayedCheck,
 * where the static initialized flag lets only the first callback ever passed be registered as the
 * receiver. One shared instance comes from SingletonHolder.
 */
package com.ss.android.downloadlib;

import app.widget.core.StringDecoder;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.CompletionScheduler;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.DownloadStorage;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.jump.AdLogger;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.callback.AppCheckCallback;

public class AdDownloadHelper {

    public static final String TAG = "";
    /**
     * Static, so it is shared by every caller; this class sets it to true once and never resets
     * it, so callbacks passed to later scheduleDelayedCheck calls are not registered.
     */
    public static boolean initialized;

    private AdDownloadHelper() {

    }

    public static AdDownloadHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public static String getTag() {
        return TAG;
    }


    /**
     * The delay is in seconds: handleDownloadAction passes the full settings value and
     * handleDownloadClick passes the seconds still left in the window.
     */
    public void scheduleDelayedCheck(int delay, AppCheckCallback appCheckCallback) {
        AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode("") + delay);
        // The callback is registered only once
        if (!initialized) {
            AppDownloadController.getInstance().setReceiverCallback(appCheckCallback);
            initialized = true;
        }
        AppDownloadController.getInstance().prepareDownload((int) delay);
    }

    public void handleDownloadClick(final AdDownloadInfo info) {
        if (!DownloadSettingsUtils.isEnabledForAd(info)) {
            AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        if (info == null) {
            AdLogger.getInstance().logError(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        // A launched info is ignored once more than 30000 ms have passed since its stamp; for
        // example, a stamp at 0 and a click at 31000 ms returns here.
        if (info.launchedFlag.get()) {
            long timestamp = info.getExtraTimestamp();
            if (System.currentTimeMillis() - timestamp > 30000L) {
                AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
        }

        if (DownloadSettingsUtils.isInteractionEnabled(info)) {
            // The setting is read in seconds, defaulting to 600, and turned into milliseconds, so
            // 600 becomes 600000.
            long interactionDelay = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 600) * 1000L;

            long startTimestamp = info.getExtraTimestamp();
            // Once the window has run out, no check is scheduled; for example, with a stamp at
            // 1000000 ms, a 600000 ms window and now at 1200000 ms, 400000 ms remain, and integer
            // division passes 400 seconds.
            if (System.currentTimeMillis() - startTimestamp >= interactionDelay) {
                AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }

            // Wait only for the rest of the interaction window, in seconds
            scheduleDelayedCheck((int) ((startTimestamp + interactionDelay - System.currentTimeMillis()) / 1000L), new AppCheckCallback() {

                @Override
                public void onSuccess() {
                    AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""));

                    // Sets the flag only when it is still false, so a repeated success leaves it
                    // as it is.
                    info.launchedFlag.compareAndSet(false, true);

                    DownloadStorage.getInstance().saveAdInfo(info);
                }

                @Override
                public void onFailure() {
                    AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
                    // If the check fails, IntentUtils gets a chance to handle the info; a false
                    // result is only logged.
                    if (!IntentUtils.tryHandle(info)) {
                        AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
                    }


                    // Clears the launched flag and the processing mark so a later action can start
                    // a fresh check, then saves the info.
                    info.launchedFlag.compareAndSet(true, false);
                    info.setProcessing(false);
                    DownloadStorage.getInstance().saveAdInfo(info);
                }
            });
        }
    }

    /**
     * Returns early for an info whose settings are disabled, a null info, or an info already
     * marked as processing; that last guard stops a new check while an earlier one succeeded.
     */
    public void handleDownloadAction(final AdDownloadBundle task, final AdDownloadInfo info) {

        if (!DownloadSettingsUtils.isEnabledForAd(info)) {
            AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        if (info == null) {
            AdLogger.getInstance().logError(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        if (info.isProcessing()) {
            AdLogger.getInstance().logError(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        try {
            AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""));

            if (DownloadSettingsUtils.isInteractionEnabled(info)) {
                AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""));

                // Unlike the click path, this delay stays in seconds and is passed whole to
                // scheduleDelayedCheck.
                int delay = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 600);

                long timestamp = info.getExtraTimestamp();

                // Start a new check unless one is still running within the window
                if (timestamp == 0 || System.currentTimeMillis() - timestamp > delay * 1000L) {
                    // The stamp is set before scheduling so that clicks and later actions measure
                    // the window from this moment; for example, with delay 600, a stamp at 0 and
                    // another action at 300 s, the else branch is taken.
                    info.setExtraTimestamp(System.currentTimeMillis());

                    scheduleDelayedCheck(delay, new AppCheckCallback() {

                        @Override
                        public void onSuccess() {
                            AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""
                            ) + (System.currentTimeMillis() - info.getExtraTimestamp()));


                            // Marking the info as processing makes handleDownloadAction return
                            // early until a failure callback clears the mark; this path stores to
                            // DownloadInfoCache and not to DownloadStorage.
                            info.setProcessing(true);

                            DownloadInfoCache.getInstance().putAdInfo(info);
                        }

                        @Override
                        public void onFailure() {
                            AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
                            if (!IntentUtils.tryHandle(info)) {
                                AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
                            }


                            info.setProcessing(false);
                            DownloadInfoCache.getInstance().putAdInfo(info);

                        }
                    });
                } else {
                    AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }

            // Checked on its own, whether or not the interaction branch above ran, and hands the
            // info to CompletionScheduler.
            if (DownloadSettingsUtils.isAdInteractionEnabled(info)) {
                AdLogger.getInstance().logDebug(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
                CompletionScheduler.getInstance().schedule(info);
            }

            // Saves the info, including any new stamp, on every pass that reaches this line
            // without throwing.
            DownloadStorage.getInstance().saveAdInfo(info);
        } catch (Exception e) {
            // Any exception is reported with the flag false and swallowed, so the save above may
            // be skipped.
            ExceptionLogger.getInstance().logErrorMessage(false,
                    StringDecoder.decode(""));
        }
    }

    public static class SingletonHolder {
        public static AdDownloadHelper INSTANCE = new AdDownloadHelper();

        /**
         * The instance is created when the holder class is first initialized, which happens on the
         * first getInstance call.
         */
        public static AdDownloadHelper getInstance() {
            return INSTANCE;
        }
    }
}
