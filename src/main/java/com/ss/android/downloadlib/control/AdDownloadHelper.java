/*
 * Tracks whether an ad's package gets installed after a download callback and reports the outcome
 * through the ad event reporter. handleDownloadCallback checks whether the app came to the
 * foreground during the call, records that on the ad record and answers the callback. It then
 * starts a polling chain in postCheckDelayed, which checks every getCheckCount seconds, up to
 * getMaxCount times, and sends one event once the package is present. If the app is still in the
 * background, a one-shot foreground listener later re-checks and may answer the callback a second
 * time.
 */
package com.ss.android.downloadlib.control;

import app.widget.core.StringDecoder;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.TaskExecutors;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDownloadHelper {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 按剩余次数延迟检查应用是否已安装
     */
    public static void scheduleDelayedCheck(final AdDownloadInfo info, final int retryCount) {
        postCheckDelayed(info, retryCount);
    }

    /**
     * 回调是否由后台切换到前台，并在仍处于后台时监听回到前台后的安装状态
     */
    public static void handleDownloadCallback(final AdDownloadInfo info, @NonNull final InstallWaitCallback callback) {
        boolean willInstallAuto = false;

        boolean wasForeground = ForegroundMonitor.getInstance().isForeground();

        // On Android Q and later, when the app was in the background, the intent state is
        // refreshed and the foreground state is read again. willInstallAuto is true only when this
        // changes background to foreground.
        if (!wasForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            IntentUtils.refreshIntentState();
        }

        boolean isForeground = ForegroundMonitor.getInstance().isForeground();

        if (!wasForeground && isForeground) {
            willInstallAuto = true;
        }

        if (info != null) {
            info.setPermissionGranted(willInstallAuto);
        }

        // The callback is answered before the null check, so a null info still gets a result.
        callback.onResult(willInstallAuto);

        if (info == null) {
            return;
        }

        // Polling starts whatever the foreground state. With the defaults of 10 attempts at 1 s
        // each, it covers about 10 s.
        postCheckDelayed(info, getMaxCount(info));

        // Only a caller still in the background registers the foreground listener below.
        if (isForeground) {
            return;
        }

        // startTime anchors both time windows checked after the app returns to the foreground.
        final long startTime = System.currentTimeMillis();

        ForegroundMonitor.getInstance().addCallback(new ForegroundMonitor.ForegroundListener() {
            @Override
            public void onForeground() {
                // The listener removes itself on the first foreground event, so the delayed check
                // below runs at most once per call.
                ForegroundMonitor.getInstance().removeCallback(this);
                TaskExecutors.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean installStarted = IntentUtils.isPackageInstalled(info.getPackageName());

                        final long checkTimeout = getCheckTimeoutMs(info);

                        // If the package is installed and more than getCheckTimeoutMs (default
                        // 3000 ms) has passed since startTime, nothing is reported. An installed
                        // package inside that window still falls through.
                        if (installStarted && checkTimeout < (System.currentTimeMillis() - startTime)) {
                            return;
                        }

                        final long delayMs = getDelayMs(info);

                        // Past getDelayMs (default 300000 ms) since startTime, one event is sent
                        // and the callback is not answered again.
                        if (System.currentTimeMillis() - startTime > delayMs) {
                            AdEventReporter.getInstance().sendAdEvent(StringDecoder.decode(""), info);
                            return;
                        }

                        // Within the window, the record is marked granted, an event is sent, the
                        // callback gets true, and a new polling chain starts.
                        info.setPermissionGranted(true);

                        AdEventReporter.getInstance().sendAdEvent(StringDecoder.decode(""), info);

                        callback.onResult(true);

                        scheduleDelayedCheck(info, getRetryCount(info));
                    }
                }, 1000 * getCheckCount(info));
            }

            @Override
            public void onBackground() {

            }
        });
    }

    /**
     * Enabled only when the per-ad setting is exactly 1. The cast to LossReasonMapper requires the
     * runtime object to implement that type, as in every getter below.
     */
    public static boolean isSettingEnabledA(AdDownloadInfo info) {
        return DownloadSettingsUtils.getAdSettings((LossReasonMapper) info).getIntDefault(StringDecoder.decode("")) == 1;
    }

    /***
     *  延迟检查，已安装则发送事件，否则继续重试
     */
    public static void postCheckDelayed(@NonNull final AdDownloadInfo info, final int retryCount) {
        // retryCount is the number of checks left. Each miss reschedules with one less, so a count
        // of 0 or below ends the chain without an event.
        if (retryCount <= 0) {
            return;
        }
        // getCheckCount is taken as seconds here; for example, a setting of 2 gives 2000 ms
        // between checks.
        long delayMs = 1000 * getCheckCount(info);
        TaskExecutors.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (IntentUtils.isPackageInstalled(info.getPackageName())) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        //已授予为1，否则为2
                        jsonObject.putOpt(StringDecoder.decode(""), info.isPermissionGranted() ? 1 : 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), jsonObject, info);
                } else {
                    // scheduleDelayedCheck only forwards to postCheckDelayed, so each miss posts
                    // the next check with the count reduced by one.
                    int retry = retryCount - 1;
                    scheduleDelayedCheck(info, retry);
                }
            }
        }, delayMs);
    }

    public static boolean isLandingPageEnabled(AdDownloadInfo info) {
        return DownloadSettingsUtils.getAdSettings((LossReasonMapper) info).getIntDefault(StringDecoder.decode("")) == 1;
    }

    public static boolean isInstallPromptEnabled(AdDownloadInfo info) {
        return DownloadSettingsUtils.getAdSettings((LossReasonMapper) info).getIntDefault(StringDecoder.decode("")) == 1;
    }

    public static boolean isRetryEnabled(AdDownloadInfo info) {
        return DownloadSettingsUtils.getAdSettings((LossReasonMapper) info).getIntDefault(StringDecoder.decode("")) == 1;
    }

    /**
     * A null info falls back to 3000 ms, the same as the 3-second default used when the setting is
     * absent.
     */
    public static long getCheckTimeoutMs(AdDownloadInfo info) {
        if (info == null) {
            return 3000;
        }
        long checkTimeoutMs = DownloadSettingsUtils.getAdSettings((LossReasonMapper) info)
                .getInt(StringDecoder.decode(""), 3) * 1000;
        return checkTimeoutMs;
    }

    /**
     * Returns the same value as getCheckIntervalMs; getRetryCount likewise returns getMaxCount.
     */
    public static long getDelayMs(AdDownloadInfo info) {
        return getCheckIntervalMs(info);
    }

    public static int getRetryCount(AdDownloadInfo info) {
        return getMaxCount(info);
    }

    /**
     * 返回等待安装的最长时间
     */
    public static long getCheckIntervalMs(AdDownloadInfo info) {
        long intervalMs = DownloadSettingsUtils.getAdSettings((LossReasonMapper) info)
                .getLong(StringDecoder.decode(""), 300000);
        return intervalMs;
    }

    /**
     * 返回检查间隔秒数
     */
    public static int getCheckCount(AdDownloadInfo info) {
        int count = DownloadSettingsUtils.getAdSettings((LossReasonMapper) info)
                .getInt(StringDecoder.decode(""), 1);
        return count;
    }

    /**
     * 返回检查安装任务最大次数
     */
    public static int getMaxCount(AdDownloadInfo info) {
        int max = DownloadSettingsUtils.getAdSettings((LossReasonMapper) info)
                .getInt(StringDecoder.decode(""), 10);
        return max;
    }

}
