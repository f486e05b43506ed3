/*
 * Schedules delayed post-download checks on the main looper and, when a check fires, reports
 * events and may start installing the downloaded package. scheduleDownloadCheck wraps the download
 * in a DownloadCheckInfo and posts it as message 200. It uses one of two paths: a ROM-specific
 * path that sends the message with arg1 = 2 after a settings timeout, or a normal path whose delay
 * is stretched so checks stay at least a configured interval apart. handleMsg passes message 200
 * to handleDownloadResult. That method lets a global interceptor veto the check and, in mode 2,
 * first reports an exception. It then sends one of several events and calls
 * DownloadInstallHelper.startInstall only when the package is absent, the file exists and
 * InstallChecker has no record. lastSendTime is the state shared across successive
 * scheduleDownloadCheck calls.
 */
package com.ss.android.downloadlib.addownload;

import app.widget.core.StringDecoder;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.cache.DownloadCheckInfo;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.install.InstallChecker;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.downloadlib.jump.DownloadMessageHandler;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.check.AppDownloadUtils;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.ComponentUtils;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import org.json.JSONObject;

public class DownloadCheckHandler implements DownloadMessageHandler.MessageCallback {
    public static final String EMPTY = "";

    /**
     * Lazily created by getInstance; every delayed check is posted through this one object's
     * handler, so throttling by lastSendTime spans all callers.
     */
    public static DownloadCheckHandler instance = null;

    /**
     * Created on the main looper with this object as its callback, so queued checks, and any
     * install they start, run on the main thread.
     */
    public DownloadMessageHandler handler = new DownloadMessageHandler(Looper.getMainLooper(), this);
    /**
     * Time at which the most recent check was counted as sent, possibly in the future when a check
     * was pushed back; scheduleDownloadCheck measures the throttle interval from here.
     */
    public long lastSendTime;

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static DownloadCheckHandler getInstance() {
        if (instance == null) {
            synchronized (DownloadCheckHandler.class) {
                if (instance == null) {
                    instance = new DownloadCheckHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void handleMsg(Message msg) {
        // Only code 200 is acted on; any other message is dropped silently.
        switch (msg.what) {
            case 200:
                handleDownloadResult((DownloadCheckInfo) msg.obj, msg.arg1);
                break;
        }
    }

    /**
     * handleType is msg.arg1: 2 for the ROM-specific timeout message; otherwise it is the 0 that a
     * freshly obtained Message carries.
     */
    private void handleDownloadResult(DownloadCheckInfo info, int handleType) {
        // With no interceptor registered the check is skipped entirely, and an interceptor
        // returning true also stops it before any event is sent.
        if (DownloadContext.getCheckInterceptor() == null) {
            return;
        }
        if (DownloadContext.getCheckInterceptor().intercept()) {
            return;
        }
        if (info == null) {
            return;
        }
        // handleType为2时先上报异常信息
        BaseException exception;
        AdDownloadInfo adInfo;
        // Mode 2 first reports an exception whose code is 4 when the package is already installed
        // and 5 when it is not. If a JSON put throws, the code stays -1 and the partly filled
        // object is still reported.
        if (handleType == 2) {
            adInfo = DownloadInfoCache.getInstance().getAdInfoById(info.modelId);
            JSONObject jsonObject = new JSONObject();
            int errorCode = -1;
            try {
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                if (IntentUtils.isAppInstalled(DownloadContext.getContext(), info.packageName)) {
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    errorCode = 4;
                } else {
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    errorCode = 5;
                }
            } catch (Exception e) {
            }
            exception = new BaseException(errorCode, jsonObject.toString());
            DownloadContext.getMonitor().reportException(null,
                    exception, errorCode);
            AdEventReporter.getInstance().sendLabelEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""), jsonObject, adInfo);

        }
        // 已安装则只上报事件
        if (IntentUtils.isAppInstalled(DownloadContext.getContext(), info.packageName)) {
            // An installed package ends the check with an event only; nothing is installed.
            AdEventReporter.getInstance().sendEventByDownloadId(StringDecoder.decode(""), info.modelId);
            return;
        }
        // If the saved file is gone there is nothing to install, so only an event is sent.
        if (!IntentUtils.fileExists(info.savePath)) {
            AdEventReporter.getInstance().sendEventByDownloadId(StringDecoder.decode(""), info.modelId);
            return;
        }
        // An existing InstallChecker record for the package also suppresses the install.
        if (InstallChecker.getInstance().hasRecord(info.packageName)) {
            AdEventReporter.getInstance().sendEventByDownloadId(StringDecoder.decode(""), info.modelId);
            return;
        }
        // Reached only when the package is not installed, the file exists and no record exists;
        // the event is sent before the install is started.
        AdEventReporter.getInstance().sendEventByDownloadId(StringDecoder.decode(""), info.modelId);

        DownloadInstallHelper.startInstall(DownloadContext.getContext(), (int) info.downloadId, false);
    }

    /**
     * Runs the ROM-specific branch first; that branch either returns after scheduling a mode-2
     * message or falls through to the normal throttled scheduling below.
     */
    public void scheduleDownloadCheck(
            @NonNull DownloadInfo downloadInfo, long modelId, long extraValue,
            String logExtra, String label, String downloadUrl, String packageName) {


        DownloadCheckInfo info = new DownloadCheckInfo(
                downloadInfo.getId(), modelId, extraValue, logExtra, label, downloadUrl, packageName);

        DownloadSettings downloadSettings = DownloadSettings.forId(downloadInfo.getId());
        // The setting defaults to 1, so this branch runs only when the setting is explicitly 0 and
        // the device matches one of the two ROM checks.
        if (downloadSettings.getInt(StringDecoder.decode(""), 1) == 0 && (AppDownloadUtils.isPrimaryRom() || AppDownloadUtils.isDerivedRom())) {
            if (ComponentUtils.hasComponent(DownloadContext.getContext(), StringDecoder.decode(""), StringDecoder.decode(""))) {
                // When the download's temporary-cache flag is true, a mode-2 message is sent after
                // a configured timeout (60000 ms by default). The return skips the normal check.
                if (DownloadUtils.castToBooleanOrDefault(downloadInfo.getTempCacheData().get(StringDecoder.decode("")), false)) {
                    Message msg = handler.obtainMessage(200, info);
                    msg.arg1 = 2;
                    int timeOut = downloadSettings.getInt(StringDecoder.decode(""), 60000);
                    handler.sendMessageDelayed(msg, timeOut);
                    return;
                } else {
                    // When the flag is false or missing, an exception with code 5 is reported
                    // right away and the normal scheduling below still runs.
                    AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoById(info.modelId);
                    JSONObject jsonObject = new JSONObject();
                    int errorCode = -1;
                    try {
                        jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        errorCode = 5;
                    } catch (Exception e) {
                    }
                    BaseException exception = new BaseException(errorCode, jsonObject.toString());
                    DownloadContext.getMonitor().reportException(null,
                            exception, errorCode);
                    AdEventReporter.getInstance().sendLabelEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""), jsonObject, adInfo);
                }
            }
        }
//        开关
        if (!DownloadSettingsUtils.isCheckEnabled()) {
            // When checks are switched off, nothing is scheduled.
            return;
        }
        long currentTime = System.currentTimeMillis();
        long triggerDelay = DownloadSettingsUtils.getCheckDelay();
//        限流
        long realSendTime;
        // Example: with an interval of 10000 ms and the last send 4000 ms ago, extraDelay is 6000.
        // The check waits triggerDelay + 6000 and lastSendTime becomes now + 6000. If lastSendTime
        // is already ahead of now, the difference is negative and extraDelay exceeds the interval.
        if (currentTime - lastSendTime < DownloadSettingsUtils.getCheckInterval()) {
            long extraDelay = DownloadSettingsUtils.getCheckInterval() - (currentTime - lastSendTime);
            triggerDelay = triggerDelay + extraDelay;
            realSendTime = (currentTime + extraDelay);
        } else {
            realSendTime = currentTime;
        }
        // Saved before posting so that a call arriving within the window is queued behind this
        // one.
        lastSendTime = realSendTime;
        handler.sendMessageDelayed(handler.obtainMessage(200, info), triggerDelay);
    }
}
