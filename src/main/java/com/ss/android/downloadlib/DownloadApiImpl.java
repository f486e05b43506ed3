/*
 * Lets a host hand the download library its configuration and then start it. Each setter stores
 * its object in the static DownloadContext and returns this, so calls can be chained.
 * setDownloaderBuilder also adds a default notification-click callback and a completion handler,
 * then builds the shared Downloader from the builder. init checks what the setters stored, so
 * calling it first only logs an error. init then wires the exception logger and event handler, and
 * passes the rest of the setup to the secondary executor of TaskExecutors.
 */
package com.ss.android.downloadlib;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.DownloadConfigurator;
import com.ss.android.download.api.config.DownloadConfig;
import com.ss.android.download.api.config.EventConfig;
import com.ss.android.download.api.config.LogConfig;
import com.ss.android.download.api.config.MonitorConfig;
import com.ss.android.download.api.config.NetworkConfig;
import com.ss.android.download.api.config.PermissionHandler;
import com.ss.android.download.api.config.UiConfig;
import com.ss.android.download.api.config.UrlOpener;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.AddDownloadHelper;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.callback.TargetFileRenamer;
import com.ss.android.downloadlib.control.DownloadRouter;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.jump.AppJumpHelper;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.callback.DownloadEventListener;
import com.ss.android.socialbase.appdownloader.util.AppDownloadHelper;
import com.ss.android.socialbase.appdownloader.check.AppDownloadUtils;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.depend.NotificationClickCallback;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.notification.NotificationDispatcher;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class DownloadApiImpl implements DownloadConfigurator {

    @Override
    public DownloadConfigurator setDownloadConfig(@NonNull DownloadConfig config) {
        // Stored statically in DownloadContext, so a later call replaces the earlier config for
        // the whole process; the foreground listener is registered on every call.
        DownloadContext.setDownloadConfig(config);
        ForegroundMonitor.getInstance().setListener(new ForegroundMonitor.ForegroundAware() {
        });
        return this;
    }

    @Override
    public DownloadConfigurator setEventConfig(@NonNull EventConfig config) {
        DownloadContext.setEventConfig(config);
        return this;
    }

    @Override
    public DownloadConfigurator setNetworkConfig(@NonNull NetworkConfig config) {
        DownloadContext.setNetworkConfig(config);
        return this;
    }

    @Override
    public DownloadConfigurator setPermissionHandler(@NonNull PermissionHandler handler) {
        DownloadContext.setPermissionHandler(handler);
        return this;
    }

    @Override
    public DownloadConfigurator setUiConfig(@NonNull UiConfig handler) {
        DownloadContext.setUiConfig(handler);
        return this;
    }

    @Override
    public DownloadConfigurator setLogConfig(@NonNull LogConfig handler) {
        DownloadContext.setLogConfig(handler);
        return this;
    }

    @Override
    public DownloadConfigurator setMonitorConfig(MonitorConfig config) {
        DownloadContext.setMonitorConfig(config);
        return this;
    }

    @Override
    public DownloadConfigurator setAppInfo(@NonNull com.ss.android.download.api.model.AppInfo listener) {
        DownloadContext.setAppInfo(listener);
        return this;
    }

    @Override
    public DownloadConfigurator setDownloaderBuilder(final DownloaderBuilder builder) {
        // The default callback is installed only when the builder has none, so a callback the host
        // already set is kept unchanged.
        if (builder.getNotificationClickCallback() == null) {
            builder.notificationClickCallback(new NotificationClickCallback() {
                @Override
                public boolean onClick(DownloadInfo info) {
                    DownloadSettings downloadSettings = DownloadSettings.forId(info.getId());
                    // A per-task integer setting: when it equals 1 the click is handled here and
                    // always reported as consumed, and the URL-opening path below is skipped.
                    int noNotificationBehavior = downloadSettings.getIntDefault(StringDecoder.decode(""));
                    if (noNotificationBehavior == 1) {
                        // Only a task whose status is -2 is forwarded to DownloadHandlerService,
                        // together with the global event callback and that task's notification
                        // listener. For any other status the click is still consumed, but nothing
                        // else happens.
                        if (info.getStatus() == -2) {
                            DownloadEventListener downloadEventListener = AppDownloadController.getInstance().getEventCallback();
                            DownloadNotificationEventListener notificationEventListener = Downloader.getInstance(DownloadContext.getContext()).getDownloadNotificationEventListener(info.getId());
                            com.ss.android.socialbase.appdownloader.DownloadHandlerService.handleDownloadStatus(DownloadContext.getContext(), info, downloadEventListener, notificationEventListener);
                        }
                        return true;
                    }
                    // The URL is tried first. A second per-task setting equal to 1 then forces
                    // true, so the click counts as consumed even when no URL was opened.
                    boolean isClickConsumed = handleNotificationClick(info);
                    int defaultUseDefault = downloadSettings.getInt(StringDecoder.decode(""), 0);
                    if (defaultUseDefault == 1) {
                        return true;
                    } else {
                        return isClickConsumed;
                    }
                }

                // Returns true only when a UrlOpener is registered, a non-empty URL is found, and
                // the opener reports success. The URL comes from per-task settings when the cached
                // ad info asks for that, otherwise from the task's extra string.
                private boolean handleNotificationClick(DownloadInfo info) {
                    UrlOpener listener = DownloadContext.getUrlOpener();
                    if (listener != null) {
                        String openUrl = null;
                        AdDownloadInfo info2 = DownloadInfoCache.getInstance().getAdInfoByTask(info);
                        if (info2 != null && info2.useSettingsOpenUrl()) {
                            DownloadSettings downloadSettings = DownloadSettings.forId(info.getId());
                            openUrl = downloadSettings.getString(StringDecoder.decode(""), null);
                        } else {
                            openUrl = AddDownloadHelper.getExtraString(info);
                        }
                        if (!TextUtils.isEmpty(openUrl)) {
                            return listener.open(DownloadContext.getContext(), openUrl);
                        }
                    }
                    return false;
                }

                // Returning false reports the dismissal as not consumed.
                @Override
                public boolean onDismiss(DownloadInfo info) {
                    return false;
                }

                @Override
                public boolean onInstalledClick(DownloadInfo downloadInfo) {
                    // A null info is reported as not consumed, before the cache lookup or package
                    // launch is attempted.
                    if (downloadInfo == null) {
                        return false;
                    }
                    // A task with cached ad info is routed through DownloadRouter, and any other
                    // task launches the installed package by name. In both cases the notification
                    // is removed and cancelled, and the click counts as consumed.
                    AdDownloadInfo adDownloadModel = DownloadInfoCache.getInstance().getAdInfoByTask(downloadInfo);
                    if (adDownloadModel != null) {
                        DownloadRouter.handleDownloadClick(adDownloadModel);
                    } else {
                        AppJumpHelper.openPackageLaunch(DownloadContext.getContext(), downloadInfo.getPackageName());
                    }
                    NotificationDispatcher.getInstance().removeAndCancel(downloadInfo.getId());
                    return true;
                }
            });
        }
        // The renamer is added after the callback so that the builder passed to initOrCover
        // carries both; changes to the builder made after initOrCover are not part of this call.
        builder.addDownloadCompleteHandler(new TargetFileRenamer());
        Downloader.initOrCover(builder, true);
        return this;
    }

    @Override
    public DownloadConfigurator setMultiProcessSp(String multiProcessSp) {
        DownloadContext.setMultiProcessSp(multiProcessSp);
        return this;
    }

    @Override
    public void init() {
        // An invalid config is only logged; initialization continues with whatever DownloadContext
        // holds.
        if (!DownloadContext.isConfigValid()) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
        }
        DownloadContext.setExceptionLogger(ExceptionLogger.getInstance());
        // Any exception while restoring the downloading list is printed and swallowed, so the
        // event handler is still set below.
        try {
            AppDownloadController.getInstance().getDownloadingDownloads(DownloadContext.getDownloadingTarget());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppDownloadController.getInstance().setEventHandler(DownloadEventHandler.getInstance());

        // This runs asynchronously, so compat mode and helper setup may not be done yet when init
        // returns.
        TaskExecutors.getInstance().postToSecondary(new Runnable() {
            @Override
            public void run() {
                AppDownloadUtils.init("");
                // Compat mode is only switched on here, never off.
                if (AppDownloadUtils.isCompatMode()) {
                    AppContextHolder.setCompatMode(true);
                }
                final DownloadSettings downloadSettings = DownloadSettings.getDefault();
                // The default is 1, so AppDownloadHelper.setup runs unless the setting explicitly
                // holds another value.
                final int resolveIntValue = downloadSettings.getInt(StringDecoder.decode(""), 1);
                if (resolveIntValue == 1) {
                    AppDownloadHelper.setup(DownloadContext.getContext());
                }
            }
        });
    }

}
