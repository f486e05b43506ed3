/*
 * Runs one ad or app download task. getDownloadId loads the cached bundle for an id. startDownload
 * then turns headers, settings, the save path and the executor group into a DownloadRequestBuilder
 * and passes it to AddDownloadHelper.addDownload. HandlerDownloadListener converts downloader
 * callbacks into messages with what set to 3 and an event code in arg1. dispatchMessage uses those
 * messages to refresh a DownloadShortInfo and fan the state out to registered listeners.
 * handleStatusChange and reportStatus send reporting events, and a one-shot DownloadInfoCallback,
 * armed by setupInstallCallback, fires once and is then cleared. Methods that read downloadEntity
 * need getDownloadId to run first, or the field is still null.
 */
package com.ss.android.downloadlib.addownload;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.download.api.config.DownloadResultCallback;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.DownloadStatusListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.downloadlib.addownload.cache2.DownloadWaitTask;
import com.ss.android.downloadlib.control.DownloadRouter;
import com.ss.android.downloadlib.DownloadEventHub;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.event.EventStore;
import com.ss.android.downloadlib.jump.CallbackRegistry;
import com.ss.android.downloadlib.jump.DownloadMessageHandler;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.downloadlib.jump.JsonBuilder;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.DownloadRequestBuilder;
import com.ss.android.socialbase.appdownloader.check.AppDownloadUtils;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.notification.NotificationDispatcher;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadTaskController implements DownloadMessageHandler.MessageCallback {

    // Reporting state
    public boolean statusReported = false;

    // Download task details
    public long downloadId;
    /**
     * Holds the model, controller and eventConfig for downloadId; getDownloadId fills it, and
     * almost every instance method reads it.
     */
    public AdDownloadBundle downloadEntity;

    // Download callback
    public DownloadInfoCallback downloadInfoCallback;

    // Download retry controller
    public AdDownloadTask retryController;

    // Download information callback
    public interface DownloadInfoCallback {
        /**
         * Holders of this callback set their field to null right after calling it, so each armed
         * instance delivers at most one DownloadInfo.
         */
        void onDownloadInfo(DownloadInfo info);
    }

    // Constructor to initialize the retry controller
    public DownloadTaskController(AdDownloadTask retryController) {
        // handleDownloadClick uses this controller for the compliance dialog and for the pending
        // flag in download mode 4.
        this.retryController = retryController;
    }

    // Getter for download ID
    public static long getDownloadIdOf(DownloadTaskController controller) {
        // The anonymous callbacks call this when they run, so they report whatever downloadId
        // holds at that moment rather than a value captured earlier.
        return controller.downloadId;
    }

    // Parses log extra data and returns it as a key-value pair
    private KeyValuePair parseLogExtra(String logExtra) {
        // An empty logExtra skips parsing. Malformed JSON is sent to the monitor instead of being
        // thrown, and both cases return null, so startDownload just leaves the header out.
        try {
            if (!TextUtils.isEmpty(logExtra)) {
                JSONObject logObject = new JSONObject(logExtra);
                // optString returns an empty string when the key is absent, so valid JSON always
                // yields a pair, possibly with an empty value.
                String logValue = logObject.optString(StringDecoder.decode(""));
                return new KeyValuePair(StringDecoder.decode(""), logValue);
            }
        } catch (JSONException e) {
            DownloadContext.getMonitor().monitorException(e, StringDecoder.decode(""));
        }
        return null;
    }

    // Determines the download save location based on settings and permissions
    private String resolveSavePath(DownloadSettings downloadSettings) {
        // Use file path specified in download entity if available
        if (!TextUtils.isEmpty(downloadEntity.model.getFilePath())) {
            // An explicit model path wins outright; the existing-record lookup, the permission
            // check and the event below are all skipped.
            return downloadEntity.model.getFilePath();
        }

        // Finds an earlier download of the same URL, so a path already in use can be kept instead
        // of starting over elsewhere.
        DownloadInfo existingDownload = AppDownloadController.getInstance().findDownloadInfo(DownloadContext.getContext(), downloadEntity.model.getDownloadUrl());
        boolean isPermissionGranted = false;

        // In extended mode holding any one of three permissions counts as granted; otherwise only
        // a single permission is checked.
        if (!IntentUtils.useExtendedPermissions()) {
            isPermissionGranted = CallbackRegistry.hasPermission(StringDecoder.decode(""));
        } else {
            isPermissionGranted = CallbackRegistry.hasPermission(StringDecoder.decode(""))
                    || CallbackRegistry.hasPermission(StringDecoder.decode(""))
                    || CallbackRegistry.hasPermission(StringDecoder.decode(""));
        }

        // getDownloadDir may create the app's external Downloads directory as a side effect and
        // returns null when that directory is unavailable.
        String downloadDir = getDownloadDir();

        // An existing path is kept if storage permission is held, if it lies under the data
        // directory, or if it lies under the app's external Downloads directory; otherwise the old
        // task is cancelled so the download is recreated at the newly chosen path.
        if (existingDownload != null && !TextUtils.isEmpty(existingDownload.getSavePath())) {
            String existingSavePath = existingDownload.getSavePath();

            if (isPermissionGranted) {
                return existingSavePath;
            }

            if (existingSavePath.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                return existingSavePath;
            }

            try {
                // Any exception from this prefix check is printed and falls through to cancelling
                // the existing task.
                if (!TextUtils.isEmpty(downloadDir) && existingSavePath.startsWith(downloadDir)) {
                    return existingSavePath;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Downloader.getInstance(AppContextHolder.getAppContext()).cancel(existingDownload.getId());
        }

        JSONObject eventData = new JSONObject();
        try {
            // The event records 1 when permission was found and 2 when it was not.
            eventData.putOpt(StringDecoder.decode(""), isPermissionGranted ? 1 : 2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), eventData, downloadEntity);

        String selectedSavePath = null;

        try {
            // Fallback path; if the helper throws, it stays null and the method can return null.
            selectedSavePath = DownloadInstallHelper.getDefaultSavePath();
        } catch (Exception ignored) {
        }

        // Decision table by dir type: 0 gives the default path; 4, or 2 without permission, gives
        // the internal files dir; 3 gives external Downloads; 1 without permission gives external
        // Downloads; 2 with permission, 1 with permission, and any other value give the default
        // path. Whenever external Downloads is chosen but getDownloadDir returned null, the
        // default path is used.
        int selectedSaveDirType = DownloadSettingsUtils.getAdSettings(downloadSettings);

        if (selectedSaveDirType != 0) {
            if (selectedSaveDirType != 4 && (isPermissionGranted || selectedSaveDirType != 2)) {
                if ((selectedSaveDirType == 3 || !isPermissionGranted && selectedSaveDirType == 1)
                        && !TextUtils.isEmpty(downloadDir)) {
                    return downloadDir;
                }
            } else {
                // If the files directory still does not exist after mkdirs, control falls through
                // to the default path.
                File dataFilesDir = DownloadContext.getContext().getFilesDir();

                if (!dataFilesDir.exists()) {
                    dataFilesDir.mkdirs();
                }

                if (dataFilesDir.exists()) {
                    return dataFilesDir.getAbsolutePath();
                }
            }
        }

        return selectedSavePath;
    }

    // Returns a list of download status change listeners
    @NonNull
    public static List<DownloadStatusChangeListener> getStatusChangeListeners(Map<Integer, Object> listenerMap) {
        // Values may be listeners stored directly or wrapped in a SoftReference or WeakReference.
        // Cleared references and other types are skipped, keys are ignored, and the list follows
        // the map's iteration order; it is never null.
        List<DownloadStatusChangeListener> validListeners = new ArrayList<>();
        if (listenerMap == null || listenerMap.isEmpty()) {
            return validListeners;
        }

        for (Object listenerObj : listenerMap.values()) {
            if (!(listenerObj instanceof DownloadStatusChangeListener)) {
                if (listenerObj instanceof SoftReference && ((SoftReference<?>) listenerObj).get() instanceof DownloadStatusChangeListener) {
                    listenerObj = ((SoftReference<?>) listenerObj).get();
                } else if (listenerObj instanceof WeakReference
                        && ((WeakReference<?>) listenerObj).get() instanceof DownloadStatusChangeListener) {
                    listenerObj = ((WeakReference<?>) listenerObj).get();
                } else {
                    continue;
                }
            }
            validListeners.add((DownloadStatusChangeListener) listenerObj);
        }

        return validListeners;
    }

    /**
     * Uses the same unwrapping as getStatusChangeListeners but keeps values that are, or refer to,
     * a DownloadStatusListener; dispatchMessage uses these to deliver onFileExist.
     */
    @NonNull
    public static List<DownloadStatusListener> getAdDownloadListeners(Map<Integer, Object> listenerMap) {
        List<DownloadStatusListener> validListeners = new ArrayList<>();
        if (listenerMap == null || listenerMap.isEmpty()) {
            return validListeners;
        }

        for (Object listenerObj : listenerMap.values()) {
            if (!(listenerObj instanceof DownloadStatusListener)) {
                if (listenerObj instanceof SoftReference && ((SoftReference<?>) listenerObj).get() instanceof DownloadStatusListener) {
                    listenerObj = ((SoftReference<?>) listenerObj).get();
                } else if (listenerObj instanceof WeakReference
                        && ((WeakReference<?>) listenerObj).get() instanceof DownloadStatusListener) {
                    listenerObj = ((WeakReference<?>) listenerObj).get();
                } else {
                    continue;
                }
            }
            validListeners.add((DownloadStatusListener) listenerObj);
        }

        return validListeners;
    }

    // Requests permissions if needed and invokes the provided callback
    private void requestPermissions(DownloadResultCallback callback) {
        // When the primary permission is already held, the callback is granted at once and no
        // prompt is shown.
        if (CallbackRegistry.hasPermission(StringDecoder.decode(""))) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }

        String dataString;

        // In extended mode any of three alternative permissions also grants immediately; a null
        // callback is tolerated on every path.
        if (IntentUtils.useExtendedPermissions()) {
            dataString = "";
            if (CallbackRegistry.hasPermission(StringDecoder.decode(""))
                    || CallbackRegistry.hasPermission(StringDecoder.decode(""))
                    || CallbackRegistry.hasPermission(StringDecoder.decode(""))) {
                if (callback != null) {
                    callback.onGranted();
                }
                return;
            }
        } else {
            dataString = "";
        }

        // Prompts for the single permission named by dataString from the branch above and forwards
        // the outcome to the callback.
        CallbackRegistry.requestPermissions(new String[]{StringDecoder.decode(dataString)}, new CallbackRegistry.Callback2() {
            @Override
            public void onGranted() {
                if (callback != null) {
                    callback.onGranted();
                }
            }

            @Override
            public void onDenied(String permission) {
                if (callback != null) {
                    callback.onDenied(permission);
                }
            }
        });
    }

    /**
     * Passed to addDownload as its start flag. It is true only when the model has both a package
     * name and a URL and the controller opts into the download manager.
     */
    private boolean canStartDownload() {
        return hasPackageAndUrl() && shouldAddToManager();
    }

    private boolean hasPackageAndUrl() {
        DownloadModel downloadInfo = downloadEntity.model;
        return downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getPackageName())
                && !TextUtils.isEmpty(downloadEntity.model.getDownloadUrl());
    }

    private boolean shouldAddToManager() {
        return downloadEntity.controller.isAddToDownloadManage();
    }

    // Checks if a download should resume based on install state and file validity
    private boolean shouldResumeDownload(DownloadInfo existingInfo) {
        // Resume means the app is not installed yet and a previous download finished with its file
        // still on disk.
        return !IntentUtils.isAppInstalled(downloadEntity.model) && isDownloadedFileValid(existingInfo);
    }

    /**
     * Deep-link mode needs the app to be installed and the controller's link mode to count as
     * active.
     */
    private boolean isDeepLinkMode() {
        return IntentUtils.isAppInstalled(downloadEntity.model) && AddDownloadHelper.isActiveStatus(downloadEntity.controller.getLinkMode());
    }

    private boolean isDownloadedFileValid(DownloadInfo existingInfo) {
        if (existingInfo == null) {
            return false;
        }
        // -3 is the success code, the same one HandlerDownloadListener posts from onSuccessed;
        // both the status and the file on disk must match.
        return existingInfo.getStatus() == -3 && DownloadUtils.fileExists(existingInfo.getSavePath(),
                existingInfo.getName());
    }

    // Builds the download request and starts the download task
    public int startDownload(Context context, IDownloadListener listener) {
        // A null context returns 0 before downloadEntity is touched; otherwise the result is the
        // id returned by addDownload.
        if (context == null) {
            return 0;
        } else {
            Map<String, String> headerMap = downloadEntity.model.getHeaders();

            List<KeyValuePair> headers = new ArrayList<>();

            // The setting defaults to 1, so the logExtra header is added unless the setting
            // explicitly turns it off.
            int logEnable = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 1);

            // Add logExtra to headers
            if (logEnable == 1 && !TextUtils.isEmpty(downloadEntity.model.getLogExtra())) {
                // A null pair, caused by bad JSON, just means no log header.
                KeyValuePair logPair = parseLogExtra(downloadEntity.model.getLogExtra());
                if (logPair != null) {
                    headers.add(logPair);
                }
            }

            // Model headers come after the log header; null entries are skipped.
            if (headerMap != null) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    if (entry != null) {
                        KeyValuePair keyValuePair = new KeyValuePair(entry.getKey(), entry.getValue());
                        headers.add(keyValuePair);
                    }
                }
            }

            // Packs the model id, notification jump URL, toast flag and model type into a single
            // JSON string carried as the request's extra.
            String extra = JsonBuilder.buildJsonObject(String.valueOf(downloadEntity.model.getId()),
                    downloadEntity.model.getNotificationJumpUrl(), downloadEntity.model.isShowToast(),
                    String.valueOf(downloadEntity.model.getModelType()));

            DownloadSettings downloadSettings = DownloadSettingsUtils.getDownloaderSettings(downloadEntity.model);

            JSONObject downloadSettingsJson = DownloadSettingsUtils.getDownloadSettings(downloadEntity.model);

            // When enableAH is off, an empty JSONArray is put under a setting key in the object
            // returned by copyJson, and that object is what the request receives.
            if (!downloadEntity.controller.enableAH()) {
                downloadSettingsJson = IntentUtils.copyJson(downloadSettingsJson);
                IntentUtils.putJson(downloadSettingsJson, StringDecoder.decode(""), new JSONArray());
            }

            int downloadGroup = downloadEntity.model.getExecutorGroup();

            // Ad models and special models always run in executor group 4, whatever group the
            // model asks for.
            if (downloadEntity.model.isAd() || AddDownloadHelper.isSpecialModel(downloadEntity.model)) {
                downloadGroup = 4;
            }

            // Resolving the path may cancel an older task for the same URL, so it must happen
            // before the id lookup below.
            String savePath = resolveSavePath(downloadSettings);

            // The id is computed from the URL together with the resolved path, so the same URL
            // saved to another directory can map to another record.
            int id = AppContextHolder.generateDownloadId(downloadEntity.model.getDownloadUrl(), savePath);

            DownloadInfo existingInfo = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(id);

            if (existingInfo != null) {
                // For model type 3 an existing record is marked as first download again, so the
                // next start event in dispatchMessage re-sends the model event.
                if (3 == downloadEntity.model.getModelType()) {
                    existingInfo.setFirstDownload(true);
                }
            }
            // Progress is throttled to at most one callback per 1000 ms and 100 callbacks in
            // total. From settings, backup-URL retries default to 5 and connection reuse defaults
            // to on; the other retry flags default to off.
            final DownloadRequestBuilder requestBuilder =
                    new DownloadRequestBuilder(context, downloadEntity.model.getDownloadUrl())
                    .backupUrls(downloadEntity.model.getBackupUrls())
                    .name(downloadEntity.model.getName())
                    .extra(extra)
                    .headers(headers)
                    .showNotification(downloadEntity.model.isShowNotification())
                    .onlyWifi(downloadEntity.model.isNeedWifi())
                    .fileName(downloadEntity.model.getFileName())
                    .savePath(savePath)
                    .iconUrl(downloadEntity.model.getAppIcon())
                    .md5(downloadEntity.model.getMd5())
                    .monitorScene(downloadEntity.model.getSdkMonitorScene())
                    .expectFileLength(downloadEntity.model.getExpectFileLength())
                    .listener(listener)
                    .needIndependentProcess(downloadEntity.model.needIndependentProcess() || downloadSettings.getInt(StringDecoder.decode(""), 0) == 1)
                    .fileUriProvider(downloadEntity.model.getDownloadFileUriProvider())
                    .autoInstallWithoutNotification(downloadEntity.model.autoInstallWithoutNotification())
                    .packageName(downloadEntity.model.getPackageName())
                    .minProgressTimeMsInterval(1000)
                    .maxProgressCount(100)
                    .downloadSettings(downloadSettingsJson)
                    .autoResumed(true)
                    .showNotificationForAutoResumed(true)
                    .backUpUrlRetryCount(downloadSettings.getInt(StringDecoder.decode(""), 5))
                    .retryStrategy(downloadSettings.getInt(StringDecoder.decode(""), 0))
                    .showNotificationForAutoResumed(true)
                    .needHttpsToHttpRetry(downloadSettings.getInt(StringDecoder.decode(""), 0) == 1)
                    .needRetryDelay(downloadSettings.getInt(StringDecoder.decode(""), 0) == 1)
                    .needReuseConnection(downloadSettings.getInt(StringDecoder.decode(""), 1) == 1)
                    .headConnectionAvailable(downloadSettings.getInt(StringDecoder.decode(""), 0) == 1)
                    .retryDelayTimeArray(downloadSettings.getStringOrEmpty(StringDecoder.decode("")))
                    .needChunkDowngradeRetry(downloadSettings.getInt(StringDecoder.decode(""), 0) == 1)
                    .executorGroup(downloadGroup)
                    .autoInstall(downloadEntity.model.isAutoInstall())
                    .distinctDirectory(downloadEntity.model.distinctDir());

            // Uses the model's MIME type when present and otherwise falls back to a fixed decoded
            // type.
            requestBuilder.mimeType(
                    !TextUtils.isEmpty(downloadEntity.model.getMimeType())
                            ? downloadEntity.model.getMimeType()
                            : StringDecoder.decode(""));


            // When this setting is 1, the notification is suppressed and installation proceeds
            // without one, overriding the model's own flags set above.
            if (downloadSettings.getInt(StringDecoder.decode(""), 0) == 1) {
                requestBuilder.showNotification(false);
                requestBuilder.autoInstallWithoutNotification(true);
            }

            // The wait task can only receive its id after addDownload returns, so it is created
            // here and updated afterwards.
            DownloadWaitTask waitFutureTask = null;
            if (downloadSettings.getInt(StringDecoder.decode(""), 0) == 1) {
                 waitFutureTask = new DownloadWaitTask();
                requestBuilder.waitTask(waitFutureTask);
            }
            // A task key is attached only for AdDownloadModel instances with a non-empty key.
            if (downloadEntity.model instanceof AdDownloadModel) {
                if (!TextUtils.isEmpty(((AdDownloadModel) downloadEntity.model).getTaskKey())) {
                    requestBuilder.taskKey(((AdDownloadModel) downloadEntity.model).getTaskKey());
                }
            }

            // canStartDownload is evaluated here, after the builder is complete.
            int downloadId2 = AddDownloadHelper.addDownload(downloadEntity, canStartDownload(), requestBuilder);

            if (waitFutureTask != null) {
                waitFutureTask.setDownloadId(downloadId2);
            }

            return downloadId2;
        }
    }

    public void setupInstallCallback() {
        // Arms the callback only if none is pending; when it fires it sends a type 2 status event
        // with the received info.
        if (downloadInfoCallback == null) {
            downloadInfoCallback = new DownloadInfoCallback() {
                @Override
                public void onDownloadInfo(final DownloadInfo info) {
                    AdEventReporter.getInstance().sendStatusEvent(DownloadTaskController.this.getDownloadIdOf(DownloadTaskController.this), 2, info);
                }
            };
        }
    }

    // Sets the download ID and loads the cached download task
    public void getDownloadId(long downloadId) {
        // Despite its name, this stores the id and loads the bundle for it; any other method
        // should run only after this call.
        this.downloadId = downloadId;
        downloadEntity = DownloadInfoCache.getInstance().buildBundle(downloadId);
        // An invalid bundle is logged but still stored, so later calls operate on it anyway.
        if (downloadEntity.isInvalid()) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }

    // Dispatches download messages for different statuses and actions
    public void dispatchMessage(Message msg, DownloadShortInfo downloadShortInfo, Map<Integer, Object> listenerMap) {
        // Only messages with what set to 3, as posted by HandlerDownloadListener, are handled; obj
        // holds the DownloadInfo and arg1 holds the event code.
        if (msg != null && msg.what == 3) {
            DownloadInfo info = (DownloadInfo) msg.obj;
            switch (msg.arg1) {
                // Codes 1 and 6 get no extra handling. Code 2 (start) sends the model event only
                // while the first-download flag is set and then clears it, so a later start does
                // not repeat it.
                case 1:
                case 6:
                    break;
                case 2:
                    if (info.getIsFirstDownload()) {
                        DownloadEventHub.getInstance().dispatchModelEvent(
                                downloadEntity.model, downloadEntity.controller, downloadEntity.eventConfig);
                        info.setFirstDownload(false);
                    }
                    AdEventReporter.getInstance().onDownloadStart(info);
                    break;
                default:
            }
            // The short info is refreshed and rescaled before any listener sees it.
            downloadShortInfo.updateFromNewDownloadInfo(info);
            DownloadProgressScaler.scaleShortInfo(downloadShortInfo);
            // Map the download status to a UI status code
            int status = DownloadInstallHelper.mapStatusToCode(info.getStatus());
            int percent = 0;
            long total = info.getTotalBytes();
            if (total > 0) {
                // For example, 250 of 1000 bytes gives 25. With an unknown total of 0 the percent
                // stays 0. The long multiplication happens before the cast.
                percent = (int) (info.getCurBytes() * 100 / total);
            }
            // The armed callback fires once the total size is known, or earlier when the default
            // setting allows it, and is then disarmed.
            if (total > 0 || DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""))) {
                if (downloadInfoCallback != null) {
                    downloadInfoCallback.onDownloadInfo(info);
                    downloadInfoCallback = null;
                }
            }
            List<DownloadStatusChangeListener> changeListeners = getStatusChangeListeners(listenerMap);
            for (DownloadStatusChangeListener listener : changeListeners) {
                switch (status) {
                    case 1:
                        // Status 11 (file exists) is routed to the ad listeners instead. Because
                        // it sits inside the outer loop, each ad listener receives onFileExist
                        // once per change listener.
                        if (info.getStatus() != 11) {
                            listener.onDownloadActive(downloadShortInfo, DownloadProgressScaler.scaleProgress(info.getId(), percent));
                        } else {
                            for (DownloadStatusListener lis : getAdDownloadListeners(listenerMap)) {
                                lis.onFileExist(info);
                            }
                        }
                        break;
                    case 2:
                        listener.onDownloadPaused(downloadShortInfo, DownloadProgressScaler.scaleProgress(info.getId(), percent));
                        break;
                    case 3:
                        // A terminal code is split by raw status: -4 (canceled) gives idle, -1
                        // failed, and -3 gives installed or finished depending on whether the app
                        // is present.
                        if (info.getStatus() == -4) {
                            listener.onIdle();
                        } else if (info.getStatus() == -1) {
                            listener.onDownloadFailed(downloadShortInfo);
                        } else if (info.getStatus() == -3) {
                            if (IntentUtils.isAppInstalled(downloadEntity.model)) {
                                listener.onInstalled(downloadShortInfo);
                            } else {
                                listener.onDownloadFinished(downloadShortInfo);
                            }
                        }
                        break;
                }
            }
        }
    }

    // Checks the save path and permissions, then invokes the provided callback
    public void downloadIfNeeded(@NonNull final DownloadResultCallback callback) {
        // A path under the data directory, or under the parent of the external cache dir, needs no
        // storage permission. If getExternalCacheDir returns null, the exception is swallowed and
        // a permission request follows.
        if (!TextUtils.isEmpty(downloadEntity.model.getFilePath())) {
            String filePath = downloadEntity.model.getFilePath();
            if (filePath.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                callback.onGranted();
                return;
            }
            try {
                if (filePath.startsWith(DownloadContext.getContext().getExternalCacheDir().getParent())) {
                    callback.onGranted();
                    return;
                }
            } catch (Exception ignored) {

            }
        }

        requestPermissions(new DownloadResultCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied(String str) {
                // On denial the user sees a toast and a type 1 status event is sent before the
                // denial is forwarded.
                DownloadContext.getUiFactory().showToast(1, DownloadContext.getContext(), downloadEntity.model,
                        StringDecoder.decode(""), null, 1);

                AdEventReporter.getInstance().sendStatusEventById(DownloadTaskController.this.getDownloadIdOf(DownloadTaskController.this),
                        1);
                callback.onDenied(str);
            }
        });
    }

    public void resetAndNotify(DownloadInfo downloadInfo) {
        // Clearing the flag lets reportStatus send again, and any armed one-shot callback fires
        // with this info.
        statusReported = false;
        dispatchCallback(downloadInfo);
    }

    public void notifyListeners(DownloadInfo downloadInfo, DownloadShortInfo downloadShortInfo, List<DownloadStatusChangeListener> listeners) {
        // Pushes state from the raw DownloadInfo status rather than the mapped code, for example
        // when a listener first attaches. A null info or short info sends idle to every listener.
        if (listeners.isEmpty()) {
            return;
        }
        if (downloadInfo == null || downloadShortInfo == null) {
            for (DownloadStatusChangeListener listener : listeners) {
                listener.onIdle();
            }
            return;
        }
        int progress = 0;
        try {
            if (downloadInfo.getTotalBytes() > 0) {
                // Negative byte counts could give a negative percent, so the result is clamped to
                // 0 below.
                progress = (int) (downloadInfo.getCurBytes() * 100 / downloadInfo.getTotalBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (progress < 0) {
            progress = 0;
        }

        downloadShortInfo.updateFromNewDownloadInfo(downloadInfo);
        DownloadProgressScaler.scaleShortInfo(downloadShortInfo);
        for (DownloadStatusChangeListener listener : listeners) {
            switch (downloadInfo.getStatus()) {
                case 0:
                case -4:
                    // For statuses 0 and -4, an installed app is reported as installed, with the
                    // short info's status forced to -3 to match.
                    if (IntentUtils.isAppInstalled(downloadEntity.model)) {
                        downloadShortInfo.status = -3;
                        listener.onInstalled(downloadShortInfo);
                    } else {
                        listener.onIdle();
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                    // All in-progress raw codes report active with the scaled progress.
                    listener.onDownloadActive(downloadShortInfo, DownloadProgressScaler.scaleProgress(downloadInfo.getId(), progress));
                    break;
                case -3:
                    if (IntentUtils.isAppInstalled(downloadEntity.model)) {
                        listener.onInstalled(downloadShortInfo);
                    } else {
                        listener.onDownloadFinished(downloadShortInfo);
                    }
                    break;
                case -2:
                    listener.onDownloadPaused(downloadShortInfo, DownloadProgressScaler.scaleProgress(downloadInfo.getId(), progress));
                    break;
                case -1:
                    listener.onDownloadFailed(downloadShortInfo);
                    break;
                case 11:
                    // Code 11 goes to onFileExist when the listener supports it; plain listeners
                    // see an active state instead.
                    if (listener instanceof DownloadStatusListener) {
                        ((DownloadStatusListener) listener).onFileExist(downloadInfo);
                    } else {
                        listener.onDownloadActive(downloadShortInfo, DownloadProgressScaler.scaleProgress(downloadInfo.getId(), progress));
                    }
                    break;
            }
        }
    }

    public void handleStatusChange(DownloadInfo info, boolean hasHandledCallback) {
        // Does nothing without a model, without info, or with id 0.
        if (downloadEntity.model == null || info == null || info.getId() == 0) {
            return;
        }

        int status = info.getStatus();
        // A type 2 click event goes out for failure, cancel or special models, and also for pause
        // or success when the callback was handled and option two is enabled.
        if (status == -1 || status == -4 ||
                AddDownloadHelper.isSpecialModel(downloadEntity.model) ||
                hasHandledCallback && EventStore.getInstance().isOptionTwoEnabled() && (status == -2 || status == -3)) {
            AdEventReporter.getInstance().sendClickEvent(downloadId, 2);
        }
        switch (status) {
            case -4:
            case -1:
                // Failure or cancel arms the one-shot callback and caches an AdDownloadInfo keyed
                // by the download id.
                setupInstallCallback();
                DownloadInfoCache.getInstance().putAdInfo(new AdDownloadInfo(downloadEntity.model,
                        downloadEntity.eventConfig, downloadEntity.controller, info.getId()));
                return;
            case -3:
                // A success while the app is already installed only logs a warning and sends no
                // status event.
                if (IntentUtils.isAppInstalled(downloadEntity.model)) {
                    ExceptionLogger.getInstance().logWarning(StringDecoder.decode(""));
                    return;
                }
                AdEventReporter.getInstance().sendStatusEvent(downloadId, 5, info);
                // Breaking out of the switch sends another type 2 click event at the end. That
                // needs a handled callback, option one enabled and no stored event for this
                // logExtra; otherwise the method returns.
                if (hasHandledCallback
                        && EventStore.getInstance().isOptionOneEnabled() &&
                        !EventStore.getInstance().hasEvent(downloadId, downloadEntity.model.getLogExtra())) {
                    break;
                }
                return;
            case -2:
                // A pause sends a type 4 status event and then applies the same extra click-event
                // condition as success.
                AdEventReporter.getInstance().sendStatusEvent(downloadId, 4, info);
                if (hasHandledCallback
                        && EventStore.getInstance().isOptionOneEnabled() &&
                        !EventStore.getInstance().hasEvent(downloadId, downloadEntity.model.getLogExtra())) {
                    break;
                }
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                // All active raw codes send a type 3 status event.
                AdEventReporter.getInstance().sendStatusEvent(downloadId, 3, info);
                return;
            default:
                return;
        }
        AdEventReporter.getInstance().sendClickEvent(downloadId, 2);
    }

    public boolean isDownloadModeAllowed(int downloadMode) {
        // Allowed when the controller's mode is 2 and the requested mode is 2, or when the
        // requested mode is 1 and a setting equals 1. For example, controller mode 2 with request
        // 1 and the setting at 0 gives false.
        return downloadEntity.controller.getDownloadMode() == 2
                && downloadMode == 2
                || (downloadEntity.controller.getDownloadMode() == 2
                && downloadMode == 1
                && DownloadContext.getSettings().optInt(StringDecoder.decode(""), 0) == 1);
    }

    public boolean isAppDownloadAllowed(int downloadMode, DownloadModel downloadModel) {
        // Additionally requires app-download support and that the app is not installed yet.
        return AppDownloadUtils.isAvailable() && isDownloadModeAllowed(downloadMode) && !IntentUtils.isAppInstalled(downloadModel);
    }

    public boolean handleDownloadClick(Context context, int downloadMode, boolean hasPreviousStatus) {
        // For an installed app, any cached notification for this id is removed before a deep link
        // is attempted, and the result is the outcome of that attempt.
        if (IntentUtils.isAppInstalled(downloadEntity.model)) {
            AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoById(downloadEntity.id);
            if (adInfo != null) {
                NotificationDispatcher.getInstance().removeAndCancel(adInfo.getSource());
            }
            return DownloadRouter.tryOpenDeepLink(downloadEntity);
        }

        // Under an allowed mode with a package name, and unless a setting equals 1, the router
        // handles the click first; if it declines, the compliance dialog is tried when enabled.
        if (isDownloadModeAllowed(downloadMode)
                && !TextUtils.isEmpty(downloadEntity.model.getPackageName())
                && DownloadContext.getSettings().optInt(StringDecoder.decode("")) != 1) {
            if (DownloadRouter.handleWithStatus(downloadEntity, downloadMode)) {
                return true;
            }
            return retryController.isComplianceEnabled() && retryController.handleComplianceDialog(true);
        } else if (hasPreviousStatus && downloadEntity.controller.getDownloadMode() == 4) {
            if (!retryController.isPending()) {
                retryController.setPending(true);
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    public boolean isPendingStart(boolean isFirstDownload) {
        // True only for a repeat start when the controller's mode is 1.
        return !isFirstDownload && downloadEntity.controller.getDownloadMode() == 1;
    }

    @Nullable
    public String getDownloadDir() {
        // Uses the app-specific external Downloads directory and creates it if missing; returns
        // null when storage is unavailable or mkdirs fails.
        File file = DownloadContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    public void dispatchCallback(@Nullable DownloadInfo info) {
        // Nulling the field after the call makes each armed callback fire once; info may be null.
        if (downloadInfoCallback != null) {
            downloadInfoCallback.onDownloadInfo(info);
            downloadInfoCallback = null;
        }
    }

    public void reportStatus(DownloadInfo info) {
        // Only special models report here, once until resetAndNotify. The event type is 1 when the
        // target file exists and 2 otherwise, including when info is null.
        if (AddDownloadHelper.isSpecialModel(downloadEntity.model) && !statusReported) {
            int eventType = (info != null && IntentUtils.isFileExist(info.getTargetFilePath())) ? 1 : 2;
            AdEventReporter.getInstance().sendEventByType(StringDecoder.decode(""), eventType, downloadEntity);
            statusReported = true;
        }
    }

    public boolean isNeedIntercept(DownloadInfo info) {
        // Interception applies when the app can be opened via deep link, or when a finished
        // download only needs installing.
        return isDeepLinkMode() || shouldResumeDownload(info);
    }

    /**
     * Turns downloader callbacks into status codes: 11 file exists, -4 canceled, -1 failed, -2
     * paused, 1 prepare, 4 progress, 2 start, -3 success. The exception passed to onFailed is not
     * forwarded.
     */
    public static class HandlerDownloadListener implements IDownloadListener {
        public DownloadMessageHandler handler;

        public HandlerDownloadListener(DownloadMessageHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onFileExist(DownloadInfo downloadInfo) {
            postMessage(downloadInfo, 11);
        }

        @Override
        public void onCanceled(DownloadInfo downloadInfo) {
            postMessage(downloadInfo, -4);
        }

        @Override
        public void onFailed(DownloadInfo downloadInfo, BaseException e) {
            postMessage(downloadInfo, -1);
        }

        @Override
        public void onPause(DownloadInfo downloadInfo) {
            postMessage(downloadInfo, -2);
        }

        @Override
        public void onPrepare(DownloadInfo downloadInfo) {
            postMessage(downloadInfo, 1);
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            postMessage(downloadInfo, 4);
        }

        @Override
        public void onStart(DownloadInfo downloadInfo) {
            postMessage(downloadInfo, 2);
        }

        @Override
        public void onSuccessed(DownloadInfo downloadInfo) {
            postMessage(downloadInfo, -3);
        }

        // Posts the download status to the handler as message 3
        private void postMessage(DownloadInfo downloadInfo, int event) {
            // Message.obtain takes a pooled message. what 3 is the only value dispatchMessage
            // accepts, and arg1 carries the code.
            Message message = Message.obtain();
            message.what = 3;
            message.obj = downloadInfo;
            message.arg1 = event;
            handler.sendMessage(message);
        }
    }
}
