/*
 * Keeps one shared controller that turns a DownloadRequestBuilder into a started DownloadTask and
 * holds the callbacks, settings providers and broadcast receivers other download code reads back.
 * enqueueDownload normalizes headers, resolves file name, save path and task id, binds per-id
 * settings, builds the task through DownloadTaskFactory, then starts it either at once or after a
 * notification-permission dialog answers. initialize runs once per process; it stores the context,
 * registers receivers (at once or five seconds later) and routes retry callbacks to a job service.
 * Receiver registration state lives in static flags changed only while holding the receiver
 * object's lock, and scheduleRetry re-registers the receivers after a delay. Lookup helpers search
 * stored download records by URL across several directories.
 */
package com.ss.android.socialbase.appdownloader;

import com.ss.android.socialbase.downloader.depend.DownloadRetryListener;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Environment;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.useragent.UserAgentBuilder;
import com.ss.android.socialbase.appdownloader.depend.AppEventListener;
import com.ss.android.socialbase.appdownloader.callback.AppFileUriProvider;
import com.ss.android.socialbase.appdownloader.callback.DialogFactory;
import com.ss.android.socialbase.appdownloader.callback.DownloadConfig;
import com.ss.android.socialbase.appdownloader.callback.DownloadEventListener;
import com.ss.android.socialbase.appdownloader.depend.DownloadNotificationEventCallback;
import com.ss.android.socialbase.appdownloader.depend.DownloadStrategy;
import com.ss.android.socialbase.appdownloader.depend.NotifyCallback;
import com.ss.android.socialbase.appdownloader.callback.InstallOptionHandler;
import com.ss.android.socialbase.appdownloader.depend.PermissionCallback;
import com.ss.android.socialbase.appdownloader.depend.ReceiverCallback;
import com.ss.android.socialbase.appdownloader.receiver.DownloadResumeHandler;
import com.ss.android.socialbase.appdownloader.notification.BitmapCache;
import com.ss.android.socialbase.appdownloader.notification.DownloadNotificationListener;
import com.ss.android.socialbase.appdownloader.notification.NotificationPermissionDialog;
import com.ss.android.socialbase.downloader.constants.ManufacturerConstants;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.depend.DownloadAdapter;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.DownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.depend.DownloadSettingsProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.InstallerLaunchListener;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskFactory;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.impls.RetryScheduler;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorHelper;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AppDownloadController {

    public static final String TAG = "";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly constructed controller.
     */
    public static volatile AppDownloadController instance;

    /**
     * Returns the first non-null stored record for the URL whose save path was marked redirected,
     * or null when the list is null or has no such record; startDownloadTask sets that mark when
     * its flag is true.
     */
    private DownloadInfo findRedirectedDownload(Context context, String downloadUrl) {
        Downloader downloader = Downloader.getInstance(context);
        List<DownloadInfo> list = downloader.getDownloadInfoList(downloadUrl);
        if (list != null) {
            for (DownloadInfo downloadInfo : list) {
                if (downloadInfo != null) {
                    if (downloadInfo.isSavePathRedirected()) {
                        return downloadInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True only when tryInstall returns exactly 1; every other status gives false.
     */
    public static boolean checkDownloadStatus(final Context context, final int id) {
        int status = DownloadInstallHelper.tryInstall(context, id, true);
        return status == 1;
    }

    /**
     * Static bridge so anonymous callbacks created inside this class can reach the private
     * overload through an explicit controller.
     */
    public static void startDownloadTask(AppDownloadController controller, DownloadTask task, int errorCode, boolean flag) {
        controller.startDownloadTask(task, errorCode, flag);
    }

    // Starts the task, then stores the error code and the redirect flag on its info.
    private void startDownloadTask(DownloadTask task, int errorCode, boolean flag) {
        if (task == null) return;
        task.download();
        DownloadInfo downloadInfo = task.getDownloadInfo();
        // In enqueueDownload the error code is the builder's getDownloadProgress value and the
        // flag is that value being 0; for example 0 stores code 0 and marks the record redirected,
        // so findRedirectedDownload can find it later.
        if (downloadInfo != null) downloadInfo.setAntiHijackErrorCode(errorCode);
        // The mark is only ever set, so a false flag leaves an earlier true value in place.
        if (downloadInfo != null && flag) downloadInfo.setSavePathRedirected(flag);
    }

    /**
     * Static, so one successful initialize on any instance stops all later calls from doing the
     * setup again.
     */
    public static boolean initialized;

    public static AppDownloadController getInstance() {
        if (instance == null) {
              synchronized (AppDownloadController.class) {
                   if (instance == null) {
                       instance = new AppDownloadController();
                   }
              }
        }
        return instance;
    }

    public static String getTag() {
        return TAG;
    }

    public static void registerReceiversFor(AppDownloadController controller) {
        controller.registerReceivers();
    }

    public static NotifyCallback getNotifyCallbackOf(AppDownloadController controller) {
        return controller.notifyCallback;
    }

    /**
     * Adapts the builder's event callback to the downloader's listener interface; a null callback
     * gives a null listener, so the task gets no notification event listener.
     */
    private DownloadNotificationEventListener createCallback(DownloadNotificationEventCallback callback) {
        if (callback == null) return null;
        return new DownloadNotificationEventListener() {
            @Override
            public String getIdentifier() {
                return callback.getIdentifier();
            }

            @Override
            public void onNotificationEvent(int status, DownloadInfo task, String message, String description) {
                // Statuses 1, 3, 5, 6 and 7 go to onEvent with the record's status and download
                // time, 8 goes to onPackageEvent with its package name, 9 goes to onAppEvent with
                // the application context, 10 hands over the whole record, and any other status is
                // dropped.
                switch (status) {
                    case 1:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                        callback.onEvent(status, message, task.getStatus(), task.getDownloadTime());
                        break;
                    case 8:
                        callback.onPackageEvent(status, task.getPackageName(), message, description);
                        break;
                    case 9:
                        callback.onAppEvent(AppContextHolder.getAppContext(), message);
                        break;
                    case 10:
                        callback.onDownloadInfoEvent(task);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean shouldHandle(boolean a) {
                return callback.shouldHandle(a);
            }
        };
    }

    /**
     * Builds a new list and never changes the input; pairs that are null or have an empty key or
     * value are dropped, and duplicates are kept in order.
     */
    private List<KeyValuePair> normalizeHeaders(final List<KeyValuePair> list) {
        List<KeyValuePair> headers = new ArrayList<>();
        boolean userAgent = false;
        if (list != null && list.size() > 0) for (KeyValuePair p : list) {
            if (p == null || TextUtils.isEmpty(p.getKey()) || TextUtils.isEmpty(p.getValue())) {
                continue;
            }
            // The key match uses String.equals, so it is case-sensitive; a key differing only in
            // case does not count as present.
            if (p.getKey().equals(StringDecoder.decode(""))) {
                userAgent = true;
            }
            headers.add(new KeyValuePair(p.getKey(), p.getValue()));
        }
        // When no kept pair matched, one pair carrying UserAgentBuilder.USER_AGENT is appended;
        // for example [(k, ""), (A, b)] becomes [(A, b), (header key, USER_AGENT)].
        if (!userAgent) {
            headers.add(new KeyValuePair(StringDecoder.decode(""), UserAgentBuilder.USER_AGENT));
        }
        return headers;
    }

    /**
     * Read only by initialize, so it must be set before that call to delay receiver registration.
     */
    public boolean delayedStart = false;
    public String downloadPath;

    /**
     * Returns the generated id, or 0 when the builder or its context is null, the URL is empty,
     * the save path or file name ends up empty, or anything throws; the id is also returned when
     * the start still waits for the permission dialog.
     */
    public int enqueueDownload(DownloadRequestBuilder builder) {
        if (builder == null || builder.getContext() == null) {
            return 0;
        }
        try {
            List<KeyValuePair> headerList = normalizeHeaders(builder.getDownloadInfoList());
            String downloadUrl = builder.getUniqueName();
            if (TextUtils.isEmpty(downloadUrl)) return 0;

            // Both derived values are handed to startDownloadTask as its error code and redirect
            // flag, whichever start path runs.
            int level = builder.getDownloadProgress();
            boolean skipFileLengthCheck = level == 0;
            String fileName = builder.getName();
            String title = builder.getUrl();
            if (TextUtils.isEmpty(fileName)) {
                // A missing name is derived from the URL, the title, builder.getUserAgent() and
                // the level flag.
                fileName = DownloadInstallHelper.resolveFileName(downloadUrl, title, builder.getUserAgent(), skipFileLengthCheck);
            }
            // Keeps the last 255 characters, so the ending survives; a 300-character name loses
            // its first 45.
            if (fileName.length() > 255) fileName = fileName.substring(fileName.length() - 255);
            if (TextUtils.isEmpty(title)) title = fileName;
            String mimeType = builder.getUserAgent();
            // Same rule as resolveSuffix: a name ending in the decoded suffix from a non-default
            // source gets a fixed MIME type instead of the builder's value.
            if (fileName.endsWith(StringDecoder.decode("")) && !DownloadInstallHelper.isDefaultSource(builder.getUserAgent())) {
                mimeType = StringDecoder.decode("");
            }
            String url = builder.getSavePath();
            if (TextUtils.isEmpty(builder.getSavePath())) url = DownloadInstallHelper.getDefaultSavePath();
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) return 0;
            String middleFileName = builder.getFileSuffix();
            // The task key from getFileSuffix is used when set, otherwise the URL, together with
            // the save path; the stored-record lookup just below uses this id.
            int id = AppContextHolder.generateDownloadId(TextUtils.isEmpty(middleFileName) ? downloadUrl : middleFileName, url);
            // When this boolean setting in the builder's extra info is true and a record exists
            // for the id, the record's stored settings JSON replaces the builder's extra info; a
            // parse failure is ignored and keeps the builder's.
            if (DownloadSettings.forSettings(builder.getExtraInfo()).getBoolean(StringDecoder.decode(""))) {
                DownloadInfo downloadInfo = Downloader.getInstance(AppContextHolder.getAppContext()).getDownloadInfo(id);
                if (downloadInfo != null) {
                    try {
                        builder.setExtraInfo(new JSONObject(downloadInfo.getDownloadSettingString()));
                    } catch (Throwable t) {
                    }
                }
            }
            // Must run before the forId(id) reads below, so those reads see these settings.
            DownloadSettings.bind(id, builder.getExtraInfo());
            boolean force = builder.isBackgroundEnabled();
            // an existing file without a stored task forces a fresh download
            if (DownloadSettings.forId(id).getInt(StringDecoder.decode(""), 1) == 1 && !force) {
                if (DownloadUtils.fileExists(url, fileName) ) {
                    if (Downloader.getInstance(builder.getContext()).getDownloadInfo(id) == null) {
                        force = true;
                    }
                }
            }
            // The builder's own listener wins; otherwise one is made only when notifications are
            // wanted, from the notification builder if present, else from context, id, title, save
            // path, file name and cookie.
            IDownloadListener notificationListener = builder.getSecondaryListener();
            if (notificationListener == null && (builder.isNeedDelete() || builder.isSupportsResume())) {
                if (builder.getNotificationBuilder() != null) {
                    notificationListener = new DownloadNotificationListener(builder.getNotificationBuilder());
                } else {
                    notificationListener = new DownloadNotificationListener(
                        builder.getContext(), id, title, url, fileName, builder.getCookie()
                    );
                }
            }
            // The default depend looks up notifyCallback on each event, so a callback set after
            // enqueueing is still used and a null one drops the event.
            DownloadDepend depend = builder.getInstallListener();
            if (depend == null) {
                depend = new DownloadDepend() {
                    @Override
                    public void onMonitorStatus(DownloadInfo downloadInfo, BaseException e, int i) {
                        if (getNotifyCallbackOf(AppDownloadController.this) != null) {
                            getNotifyCallbackOf(AppDownloadController.this).onDownloadError(downloadInfo, e, i);
                        }
                    }
                };
            }
            List<DownloadInterceptor> mlist = AppContextHolder.getDownloadInterceptors();
            // Global interceptors are added to the builder before the task reads its options.
            if (!mlist.isEmpty()) for (DownloadInterceptor interceptor : mlist) {
                builder.addInterceptor(interceptor);
            }
            String extra = builder.getCookie();
            try {
                // The cookie string is parsed as a JSON object (empty gives a new object) and
                // gains two flags; if parsing fails, extra keeps the raw cookie string.
                JSONObject extraObj = TextUtils.isEmpty(extra)? new JSONObject(): new JSONObject(extra);
                extraObj.put(StringDecoder.decode(""), builder.isShowDialog());
                extraObj.put(StringDecoder.decode(""), builder.isSupportsResume());
                extra = extraObj.toString();
            } catch (Throwable t) {
            }
            // One flag drives showNotification, the icon preload and the permission dialog below.
            boolean supportResume = builder.isNeedDelete() || builder.isSupportsResume();
            // The icon is preloaded from getNotificationTitle, which is also passed as the task's
            // iconUrl, only when this int setting is at least 1.
            if (supportResume && DownloadSettings.forId(id).getIntDefault(StringDecoder.decode("")) >= 1) {
                BitmapCache.getInstance().loadBitmap(id, builder.getNotificationTitle());
            }

            // Options come from builder getters whose names often differ from the option filled,
            // such as getMaxAttempts to retryCount, getChecksum to packageName and getContentType
            // to md5; any change must keep each pairing.
            final DownloadTask task = DownloadTaskFactory.with(builder.getContext()).
                url(downloadUrl).
                backUpUrls(builder.getBackupUrls()).
                name(fileName).
                title(title).
                savePath(url).
                onlyWifi(builder.isSilentMode()).
                extraHeaders(headerList).
                depend(depend).
                retryCount(builder.getMaxAttempts()).
                backUpUrlRetryCount(builder.getRetryCount()).
                showNotification(supportResume).
                extra(extra).
                mimeType(mimeType).
                minProgressTimeMsInterval(builder.getBufferSize()).
                maxProgressCount(builder.getTimeout()).
                mainThreadListener(builder.getDownloadListener()).
                notificationListener(notificationListener).
                notificationEventListener(createCallback(builder.getInstallHandler())).
                force(force).
                autoResumed(builder.isCacheEnabled()).
                showNotificationForAutoResumed(builder.isVerifyFile()).
                chunkStategy(builder.getExecutor()).
                chunkAdjustCalculator(builder.getDownloader()).
                needHttpsToHttpRetry(builder.isNotifyOnComplete()).
                packageName(builder.getChecksum()).
                md5(builder.getContentType()).
                expectFileLength(builder.getStartOffset()).
                needRetryDelay(builder.isForceRedownload()).
                retryDelayTimeArray(builder.getMimeType()).
                needDefaultHttpServiceBackUp(builder.isAllowScan()).
                needReuseFirstConnection(builder.isShowNotification()).
                needReuseChunkRunnable(builder.isHideNotification()).
                needIndependentProcess(builder.isPausable()).
                enqueueType(builder.getEnqueueType()).
                monitorDepend(builder.getHandler()).
                retryDelayTimeCalculator(builder.getTaskInfo()).
                headConnectionAvailable(builder.isAutoOpen()).
                fileUriProvider(builder.getFileUriProvider()).
                diskSpaceHandler(builder.getInterceptor()).
                needChunkDowngradeRetry(builder.isFileStorageEnabled()).
                notificationClickCallback(builder.getDownloadReceiver()).
                downloadSetting(builder.getExtraInfo()).
                iconUrl(builder.getNotificationTitle()).
                needSDKMonitor(builder.isAllowRetry()).
                monitorScene(builder.getTargetPackage()).
                extraMonitorStatus(builder.getStatusCodes()).
                executorGroup(builder.getThreadCount()).
                throttleNetSpeed(builder.getFileSize()).
                distinctDirectory(builder.isResumeEnabled()).
                taskKey(builder.getFileSuffix()).
                setAutoInstall(builder.isCleanupOnFail());
            // Completion handlers are copied only when the builder holds some.
            if (task != null && !builder.getDownloadCompleteHandlers().isEmpty()) {
                task.setDownloadCompleteHandlers(builder.getDownloadCompleteHandlers());
            }
            if (task != null) {
                // ask for the notification permission first; the download starts whatever the answer
                if (supportResume && builder.isNeedNotificationPermission() && builder.getActivity() != null
                        && !builder.getActivity().isFinishing()
                        && !NotificationPermissionDialog.areNotificationsEnabled2()) {
                    // Copied into a final local because title is reassigned above and an anonymous
                    // class can only capture effectively final variables.
                    final String taskTitle = title;
                    // The task starts only from onGranted or onDenied, so until the dialog answers
                    // nothing runs, though the id has already been chosen for return.
                    NotificationPermissionDialog.showDialog(builder.getActivity(),
                        new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                Logger.debug(getTag(),
                                    StringDecoder.decode("") + taskTitle
                                );
                                startDownloadTask(AppDownloadController.this, task, level, skipFileLengthCheck);
                            }
                            @Override
                            public void onDenied() {
                                Logger.debug(getTag(),
                                    StringDecoder.decode("") + taskTitle
                                );
                                startDownloadTask(AppDownloadController.this, task, level, skipFileLengthCheck);
                            }
                        }
                    );
                } else {
                    // Taken when notifications are off, no dialog is requested, there is no live
                    // activity, or notifications are already enabled.
                    Logger.debug(TAG,
                        StringDecoder.decode("") + title
                    );
                    startDownloadTask(task, level, skipFileLengthCheck);
                    task.getDownloadInfo();
                }
            }
            return id;
        } catch (Throwable t) {
            // Any failure is sent to the builder's monitor handler as error 1003 with the
            // throwable's message appended, then 0 is returned, the same value validation failures
            // give.
            DownloadMonitorHelper.sendToMonitorDepend(builder.getHandler(), null, new BaseException(1003, DownloadUtils.appendErrorMessage(t, StringDecoder.decode(""))), 0);
            Logger.errorMessage(TAG, String.format(StringDecoder.decode(""), t));
            return 0;
        }
    }

    /**
     * Does nothing for a null context or after a successful earlier call; the context is stored
     * before receivers are registered because registration reads it back through AppContextHolder.
     */
    private void initialize(Context context) {
        if (context == null || initialized) {
            return;
        }
        ManufacturerConstants.setManufacturer(StringDecoder.decode(""));
        AppContextHolder.setContext(context);
        AppContextHolder.setResumeHandler(new DownloadResumeHandler());
        // Deferred registration goes through the static bridge five seconds later on
        // AppContextHolder's scheduler.
        if (delayedStart) {
            AppContextHolder.schedule(new Runnable() {
                @Override
                public void run() {
                    registerReceiversFor(AppDownloadController.this);
                }
            }, 5L, TimeUnit.SECONDS);
        }
        else {
            registerReceivers();
        }
        // The retry route is set up on both paths, and initialized is set only after every step
        // returned.
        registerRetryReceiver();
        initialized = true;
    }

    private void registerRetryReceiver() {
        // Each retry request from RetryScheduler is passed unchanged to
        // RetryJobSchedulerService.scheduleRetryJob.
        RetryScheduler.setListener(new RetryScheduler.RetryCallback(){

            @Override
            public void onRetry(DownloadInfo downloadInfo, long delayTime, boolean isOverdue, int type) {
                RetryJobSchedulerService.scheduleRetryJob(downloadInfo, delayTime, isOverdue, type);
            }

        });
    }

    public boolean enabled = false;

    /**
     * Holds the last scheduled re-registration so scheduleRetry can cancel it before scheduling
     * another.
     */
    public Future delayedTask;
    public int delaySeconds;
    /**
     * Both flags are static and are read and written only while holding the receiver object's
     * lock.
     */
    public static boolean receiverRegistered;
    public static boolean delayedReceiverRegistered;

    public DialogFactory getConfig() {
        return config;
    }

    /**
     * Searches the global save dir, then the app's external Downloads dir, the public Downloads
     * dir and the internal files dir, taking the first hit; if all miss and the boolean setting is
     * true, a redirected record is used; exceptions are logged and give null.
     */
    public DownloadInfo findDownloadInfo(Context ctx, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (ctx == null) {
            return null;
        }
        try {
            DownloadInfo info = queryDownloadInfo(ctx, url, getGlobalSaveDir2());
            if (info == null) {
                info = queryDownloadInfo(ctx, url, ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
            }
            if (info == null) {
                info = queryDownloadInfo(ctx, url, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
            }
            if (info == null) {
                info = queryDownloadInfo(ctx, url, ctx.getFilesDir());
            }
            boolean flag = DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""));
            if (info == null && flag) {
                info = findRedirectedDownload(ctx, url);
            }

            return info;
        } catch (Throwable t) {
            Logger.debug(TAG, String.format(StringDecoder.decode(""), t.getMessage()));
        }

        return null;
    }

    /**
     * Null for a null context, an empty URL or a null directory, which getExternalFilesDir can
     * return when external storage is unavailable; otherwise looks the record up by URL and
     * absolute directory path.
     */
    private DownloadInfo queryDownloadInfo(Context context, String url, File file) {
        return context != null && !TextUtils.isEmpty(url) && file != null
            ? Downloader.getInstance(context).getDownloadInfo(url, file.getAbsolutePath())
            : null;
    }

    /**
     * An empty file name or one without the suffix returns the given value unchanged.
     */
    public String resolveSuffix(String fileName, String suffix) {
        if (!TextUtils.isEmpty(fileName) && fileName.endsWith(StringDecoder.decode("")) && !DownloadInstallHelper.isDefaultSource(suffix)) {
            suffix = StringDecoder.decode("");
        }
        return suffix;
    }

    public List<DownloadInfo> getUncompletedDownloads(Context context) {
        return Downloader.getInstance(context).getUnCompletedDownloadInfosWithMimeType(StringDecoder.decode(""));
    }

    /**
     * Skipped entirely when the int setting is 0 or below (1 when missing).
     * registerDelayedReceiver already schedules with delay 0, and the call here cancels that task
     * and reschedules, so one pending run remains using the caller's delay.
     */
    public void prepareDownload(int delay) {
        if (DownloadSettings.getDefault().getInt(StringDecoder.decode(""), 1) <= 0) return;
        registerDelayedReceiver();
        scheduleRetry(delay);
    }

    /**
     * The configured delay defaults to 60 seconds and a positive argument overrides it: setting 60
     * with delay 10 waits 10 s, with delay 0 waits 60 s. A setting of 0 or below returns before
     * cancelling, so an older pending task stays scheduled.
     */
    private void scheduleRetry(int delay) {
        delaySeconds = DownloadSettings.getDefault().getInt(StringDecoder.decode(""), 60);
        Logger.debug(TAG, StringDecoder.decode("") + delaySeconds);
        if (delaySeconds <= 0) return;
        if (delay > 0) delaySeconds = delay;
        if (delayedTask != null) {
            try {
                // cancel(true) may interrupt a run already in progress.
                delayedTask.cancel(true);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        delayedTask = AppContextHolder.schedule(new Runnable() {
            @Override
            public void run() {
                Logger.debug(getTag(),
                    StringDecoder.decode("")
                );
                // Unregistering first clears both flags, so registerReceivers does not return
                // early; only its two filters are registered again, and the delayed receiver flag
                // stays false.
                unregisterReceivers();
                registerReceiversFor(AppDownloadController.this);
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }

    /**
     * -4 and -1 restart, -3 attempts install, -2 resumes, 1 to 5, 7 and 8 pause; any other status,
     * such as 6 or 0, does nothing. Failures are printed and swallowed.
     */
    public void controlDownload(Context context, int id, int status) {
        switch (status) {
            case -4:
            case -1:
                try {
                    Downloader.getInstance(context).restart(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case -3:
                try {
                    DownloadInstallHelper.tryInstall(context, id, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case -2:
                try {
                    Downloader.getInstance(context).resume(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                try {
                    Downloader.getInstance(context).pause(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    public String appName;
    public DownloadEventListener eventCallback;
    public ReceiverCallback receiverCallback;
    public DownloadStrategy strategy;
    public NotifyCallback notifyCallback;
    public DialogFactory config;
    public AppEventListener eventListener;
    public DownloadConfig downloadConfig;
    public InstallOptionHandler optionCallback;

    public DownloadAdapter downloadAdapter;
    public DownloadSettingsProvider downloadSettings;

    /**
     * Serves as both the registered broadcast receiver and the lock for the registration flags.
     */
    public DownloadReceiver receiver = new DownloadReceiver();
    public DownloadRetryListener retryListener;

    /**
     * Only non-null arguments replace stored callbacks, so passing null keeps an earlier value;
     * initialization then runs as in initialize.
     */
    @Deprecated
    public void initWithCallbacks(final Context context, String application, DialogFactory dc, DownloadEventListener listener, NotifyCallback callback) {
        if (dc != null) config = dc;
        if (listener != null) eventCallback = listener;
        if (callback != null) notifyCallback = callback;
        initialize(context);
    }

    public void setEventListener(AppEventListener listener) {
        this.eventListener = listener;
    }

    public void setOptionCallback(InstallOptionHandler optionCallback) {
        this.optionCallback = optionCallback;
    }

    public void setReceiverCallback(ReceiverCallback receiverCallback) {
        this.receiverCallback = receiverCallback;
    }

    public void setDownloadAdapter(DownloadAdapter adapter) {
        this.downloadAdapter = adapter;
    }

    public void setDownloadSettings(DownloadSettingsProvider downloadSettings) {
        this.downloadSettings = downloadSettings;
    }

    /** The library's listener on downloads paused or resumed by a retry. */
    public void setRetryScheduler(DownloadRetryListener listener) {
        this.retryListener = listener;
    }

    /**
     * Stored on the Downloader singleton built from AppContextHolder's context, which initialize
     * sets.
     */
    public void setReserveWifiListener(ReserveWifiStatusListener listener) {
        Downloader.getInstance(AppContextHolder.getAppContext()).setReserveWifiStatusListener(listener);
    }

    /**
     * An empty path is ignored and keeps the previous value.
     */
    public void setDownloadPath(String path) {
        if (TextUtils.isEmpty(path)) return;
        downloadPath = path;
    }

    public void setDelayedStart(boolean start) {
        delayedStart = start;
    }

    public DownloadEventListener getEventCallback() {
        return eventCallback;
    }

    public List<DownloadInfo> getDownloadingDownloads(Context context) {
        return Downloader.getInstance(context).getDownloadingDownloadInfosWithMimeType(StringDecoder.decode(""));
    }

    public void setDefaultSavePath2(String path) {
        Downloader.getInstance(AppContextHolder.getAppContext()).setDefaultSavePath(path);
    }

    public NotifyCallback getNotifyCallback() {
        return notifyCallback;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public DownloadConfig getDownloadConfig() {
        return downloadConfig;
    }

    /**
     * True when the global int setting is 1, including when it is missing.
     */
    public boolean isOptIn() {
        return DownloadSettings.getGlobalSettings().optInt(StringDecoder.decode(""), 1) == 1;
    }

    public InstallOptionHandler getOptionCallback() {
        return optionCallback;
    }

    public File getGlobalSaveDir2() {
        return Downloader.getInstance(AppContextHolder.getAppContext()).getGlobalSaveDir();
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Idempotent under the receiver lock: one filter has three actions, the other one action plus
     * a data scheme. The flag is set only after both registrations return, so an exception leaves
     * it false and a later call tries again.
     */
    private void registerReceivers() {
        synchronized (receiver) {
            if (receiverRegistered) return;
            try {
                IntentFilter filter1 = new IntentFilter();
                filter1.addAction(StringDecoder.decode(""));
                filter1.addAction(StringDecoder.decode(""));
                filter1.addAction(StringDecoder.decode(""));
                IntentFilter filter2 = new IntentFilter();
                filter2.addAction(StringDecoder.decode(""));
                filter2.addDataScheme(StringDecoder.decode(""));
                AppContextHolder.getAppContext().registerReceiver(receiver, filter1);
                AppContextHolder.getAppContext().registerReceiver(receiver, filter2);
                receiverRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.debug(TAG, StringDecoder.decode("") + receiverRegistered);
    }

    /**
     * Gated by the int setting (1 when missing); the receiver is registered for one filter with
     * two actions and a data scheme, and receiverCallback hears onRegistered only on a new
     * registration.
     */
    public void registerDelayedReceiver() {
        if (DownloadSettings.getDefault().getInt(StringDecoder.decode(""), 1) <= 0) {
            Logger.debug(TAG, StringDecoder.decode(""));
            return;
        }
        synchronized (receiver) {
            try {
                if (delayedReceiverRegistered) {
                    return;
                }
                try {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(StringDecoder.decode(""));
                    filter.addAction(StringDecoder.decode(""));
                    filter.addDataScheme(StringDecoder.decode(""));
                    AppContextHolder.getAppContext().registerReceiver(receiver, filter);
                    delayedReceiverRegistered = true;
                    if (receiverCallback != null) receiverCallback.onRegistered();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } finally {
                // the retry is scheduled even when the receiver was already registered
                scheduleRetry(0);
            }
        }
        Logger.debug(TAG, StringDecoder.decode("") + receiverRegistered);
    }

    /**
     * One unregisterReceiver call removes the receiver from every filter it was registered with,
     * but it is made only when receiverRegistered is true; onUnregistered fires only if the
     * delayed registration was active. Both flags are cleared even after an exception.
     */
    public void unregisterReceivers() {
        synchronized (receiver) {
            try {
                if (receiverRegistered) {
                    AppContextHolder.getAppContext().unregisterReceiver(receiver);
                    if (delayedReceiverRegistered && receiverCallback != null) receiverCallback.onUnregistered();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiverRegistered = false;
            delayedReceiverRegistered = false;
        }
        Logger.debug(TAG, StringDecoder.decode(""));
    }

    public DownloadStrategy getStrategy() {
        return strategy;
    }

    public AppEventListener getEventListener() {
        return eventListener;
    }

    public ReserveWifiStatusListener getReserveWifiListener() {
        return Downloader.getInstance(AppContextHolder.getAppContext()).getReserveWifiStatusListener();
    }

    public DownloadAdapter getDownloadAdapter() {
        return downloadAdapter;
    }

    public DownloadSettingsProvider getDownloadSettings() {
        return downloadSettings;
    }

    public AppFileUriProvider fileUriProvider;
    public InstallerLaunchListener installerLaunchListener;

    public AppFileUriProvider getFileUriProvider() {
        return fileUriProvider;
    }

    /**
     * The listener stored here is what getInstallFinishListener returns.
     */
    public void setEventHandler(InstallerLaunchListener listener) {
        this.installerLaunchListener = listener;
    }

    public InstallerLaunchListener getInstallFinishListener() {
        return installerLaunchListener;
    }
}
