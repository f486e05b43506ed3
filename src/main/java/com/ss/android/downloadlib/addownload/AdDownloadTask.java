/*
 * Ties one download id to a model, event config, controller and context, tracks that download's
 * current DownloadInfo, and turns user actions into starting, pausing, resuming, cancelling or
 * app-jump flows. The bind methods fill the fields and copy configs into DownloadInfoCache under
 * the current id, so bindModel should come first. startTask marks the task active and launches
 * InfoLoadTask, which finds an existing DownloadInfo and attaches the main-thread listener. Later
 * status updates arrive as message 3 on the main-looper handler and reach handleMsg. performAction
 * sends actions 1 and 2 through compliance upload, click handling or a quick-app jump before
 * onActionOne or onActionTwo; the latter ends in resolveAndStart, which resumes, controls or
 * freshly starts the download.
 */
package com.ss.android.downloadlib.addownload;

import strings.decoder.runtime.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.DefaultStatusChangeListener;
import com.ss.android.download.api.config.DownloadResultCallback;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.downloadlib.AdDownloadHandler;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.DownloadEventHub;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.DownloadStorage;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.downloadlib.addownload.cache.ProgressReporter;
import com.ss.android.downloadlib.addownload.cache.VersionInfo;
import com.ss.android.downloadlib.addownload.compliance.ComplianceCallback;
import com.ss.android.downloadlib.addownload.compliance.ComplianceUploader;
import com.ss.android.downloadlib.addownload.compliance.DownloadComplianceManager;
import com.ss.android.downloadlib.addownload.confirm.ConfirmCallback;
import com.ss.android.downloadlib.addownload.confirm.ConfirmDispatcher;
import com.ss.android.downloadlib.addownload.confirm.HandlerManager;
import com.ss.android.downloadlib.addownload.dialog.DeleteCallback;
import com.ss.android.downloadlib.callback.DownloadScheduler;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.jump.AppJumpHelper;
import com.ss.android.downloadlib.jump.CallbackRegistry;
import com.ss.android.downloadlib.jump.DownloadLogger;
import com.ss.android.downloadlib.jump.DownloadMessageHandler;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.downloadlib.jump.TaskExecutor;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.callback.DownloadEventListener;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadProcessRouter;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationDispatcher;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class AdDownloadTask implements AdDownloadBinding, DownloadMessageHandler.MessageCallback {
    public static final String LOG_TAG = "";
    /**
     * Bound to the main looper, so handleMsg and every posted Runnable run on the main thread
     * whatever thread sent the message.
     */
    public final DownloadMessageHandler handler = new DownloadMessageHandler(Looper.getMainLooper(), this);
    /**
     * Values are either the listener itself or a Weak/SoftReference to it, depending on settings
     * read in putListener. Readers go through DownloadTaskController.getStatusChangeListeners. Key
     * Integer.MIN_VALUE holds the default listener added by startTask, and key 0 in removeListener
     * clears the whole map.
     */
    public final Map<Integer, Object> listeners = new ConcurrentHashMap<>();
    /**
     * Wraps the handler, so callbacks from the downloader come back as handler messages; it is the
     * listener passed to startDownload and setMainThreadListener.
     */
    public final IDownloadListener downloadListener = new DownloadTaskController.HandlerDownloadListener(handler);
    /**
     * Stays -1 until setModel or setDownloadId runs. It is the key for every DownloadInfoCache
     * entry and event report, so bind calls made before setModel store their data under -1.
     */
    public long downloadId = -1;
    public DownloadModel model = null;
    public DownloadEventConfig eventConfig = null;
    public DownloadController controller = null;
    /**
     * Held weakly so the task does not keep a screen alive; getContext falls back to
     * DownloadContext once it is cleared.
     */
    public WeakReference<Context> contextRef;
    /**
     * Softly held and used at most once: notifyItemClick clears it after invoking it.
     */
    public SoftReference<OnItemClickListener> itemClickListener;
    /**
     * Cleared by handleComplianceDialog after one successful delivery.
     */
    public SoftReference<IDownloadButtonClickListener> buttonClickListener;
    /**
     * Null means no download is known for this task. It is set by InfoLoadTask.onLoaded, by
     * handleMsg for message 3 and by the confirm callbacks, and removeListener clears it when the
     * last listener leaves.
     */
    public DownloadInfo downloadInfo;
    /**
     * Set by startTask and cleared when the last listener is removed; while false, handleMsg drops
     * all messages.
     */
    public boolean isActive;
    /**
     * True when the event config's download scene is 0. It is recomputed in setEventConfig and
     * decides which compliance gate resolveAndStart applies.
     */
    public boolean isNormalScene;
    public boolean pending;
    /**
     * Wall-clock milliseconds of the moment the last listener was removed.
     */
    public long detachTime;
    /**
     * Created lazily by getOrCreateShortInfo and reused for each dispatch until removeListener
     * nulls it.
     */
    public DownloadShortInfo shortInfo;
    /**
     * Holds only non-empty values. When present, InfoLoadTask looks the download up by this hash
     * instead of by URL.
     */
    public String expectedMd5;
    /**
     * At most one load is kept in flight: startInfoLoad cancels any unfinished previous task
     * before replacing it.
     */
    public InfoLoadTask infoTask;
    public DownloadTaskController statusHelper = new DownloadTaskController(this);
    public DownloadRequestController funnelHelper = new DownloadRequestController(handler);
    /**
     * Read once when the task is built. In onLoaded it picks the three-argument
     * setMainThreadListener overload, passing false.
     */
    public final boolean CancelToken = DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""));

    @Override
    public AdDownloadBinding addStatusListener(int i, DownloadStatusChangeListener downloadStatusChangeListener) {
        // Delegates to putListener, so a null listener is ignored and an existing entry with the
        // same id is replaced.
        return putListener(i, downloadStatusChangeListener);
    }

    @Override
    public AdDownloadBinding bindContext(Context context) {
        return setContext(context);
    }

    @Override
    public AdDownloadBinding bindController(DownloadController downloadController) {
        return setController(downloadController);
    }

    @Override
    public AdDownloadBinding bindEventConfig(DownloadEventConfig downloadEventConfig) {
        return setEventConfig(downloadEventConfig);
    }

    @Override
    public AdDownloadBinding bindModel(DownloadModel downloadModel) {
        // Must run before startTask and performAction, which dereference model, and before
        // setController and setEventConfig so their cache entries use the real id.
        return setModel(downloadModel);
    }

    @Override
    public void performAction(int i) {
        // Only actions 1 and 2 are accepted; any other value throws before any state changes.
        if (i != 1 && i != 2) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            // Gives statusHelper the current id before its checks below run.
            statusHelper.getDownloadId(downloadId);
            // The error is only logged; the action continues even when the cached bundle has the
            // back dialog disabled.
            if (!DownloadInfoCache.getInstance().buildBundle(downloadId).isBackDialogEnabled()) {
                ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
            }
            // When statusHelper allows an app download for this action, a compliance upload runs
            // first and its result decides whether an app jump replaces the normal download path.
            if (statusHelper.isAppDownloadAllowed(i, model)) {
                ComplianceUploader.getInstance().startUpload(statusHelper.downloadEntity, new ComplianceCallback() {

                    @Override
                    public void onFailure() {
                        // Upload failure falls back to the regular action path with a click event:
                        // action 1 goes to onActionOne(true), action 2 to onActionTwo(true).
                        if (i == 1) {
                            Logger.debugThrowable(LOG_TAG, StringDecoder.decode("") + downloadId + StringDecoder.decode(""), null);
                            onActionOne(true);
                        } else if (i == 2) {
                            Logger.debugThrowable(LOG_TAG, StringDecoder.decode("") + downloadId + StringDecoder.decode(""), null);
                            onActionTwo(true);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Status JSON: two fields are set to 1 and to the upload result s, then a
                        // third records whether the jump succeeded (1) or not (0). The report code
                        // is 0 after a jump and 1 after a failed one.
                        JSONObject compliance = new JSONObject();
                        try {
                            compliance.putOpt(StringDecoder.decode(""), 1);
                            compliance.putOpt(StringDecoder.decode(""), s);
                            boolean jump = AppJumpHelper.handleJumpResult(getContext(), statusHelper.downloadEntity, s, compliance, true, i);
                            if (jump) {
                                compliance.putOpt(StringDecoder.decode(""), 1);
                                ComplianceUploader.getInstance().reportStatus(0, statusHelper.downloadEntity, compliance);
                            } else {
                                compliance.putOpt(StringDecoder.decode(""), 0);
                                ComplianceUploader.getInstance().reportStatus(1, statusHelper.downloadEntity, compliance);
                                // A failed jump falls back to the same per-action path as an
                                // upload failure.
                                if (i == 1) {
                                    Logger.debugThrowable(LOG_TAG, StringDecoder.decode("") + downloadId + StringDecoder.decode(""), null);
                                    onActionOne(true);
                                } else if (i == 2) {
                                    Logger.debugThrowable(LOG_TAG, StringDecoder.decode("") + downloadId + StringDecoder.decode(""), null);
                                    onActionTwo(true);
                                }

                            }
                        } catch (Exception exception) {
                            // An exception here is only logged, so neither the jump nor the
                            // fallback action runs.
                            ExceptionLogger.getInstance().logError(exception, StringDecoder.decode(""));
                        }
                    }
                });
            } else {
                // True means statusHelper fully handled the click; only on false are the quick-app
                // jump and the normal action tried.
                boolean tryReported = statusHelper.handleDownloadClick(getContext(), i, isNormalScene);
                if (!tryReported) {
                    // Returns false without side effects when the quick app cannot be used. For
                    // example, action 2 with no quick app reaches onActionTwo(true).
                    boolean jump = tryQuickApp(i);

                    if (i == 1) {
                        if (!jump) {
                            DownloadLogger.log(LOG_TAG, StringDecoder.decode("") + downloadId + StringDecoder.decode(""), null);
                            onActionOne(true);
                        }
                    } else if (i == 2 && !jump) {
                        DownloadLogger.log(LOG_TAG, StringDecoder.decode("") + downloadId + StringDecoder.decode(""), null);
                        onActionTwo(true);
                    }
                }

            }

        }
    }

    @Override
    public boolean isRunning() {
        return isActive;
    }

    /** Whether a click in download mode 4 is already waiting (DownloadTaskController.handleDownloadClick). */
    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    @Override
    public long getDetachTime() {
        return detachTime;
    }

    /**
     * Listeners hear onIdle and the info is marked -4 only when at least one listener is
     * registered. onLoaded later discards a -4 info. The one-argument overload below works
     * differently: it posts message 3.
     */
    public void notifyIdle() {
        if (listeners.size() != 0) {
            for (DownloadStatusChangeListener listener : DownloadTaskController.getStatusChangeListeners(listeners)) {
                listener.onIdle();
            }
            if (downloadInfo != null) {
                downloadInfo.setStatus(-4);
            }
        }
    }

    @Override
    public void removeDownload() {
        // Removes only the cache entry; listeners, downloadInfo and the active flag stay
        // untouched.
        DownloadInfoCache.getInstance().removeById(downloadId);
    }

    @Override
    public void handleMsg(Message msg) {
        // Drops messages once the task is inactive, so updates that arrive after the last listener
        // left cannot bring back cleared state.
        if (msg == null || !isActive) {
            return;
        }
        // Message 3 carries an updated DownloadInfo
        switch (msg.what) {
            case 3:
                // The new info is stored before dispatch, so listeners and any later click see the
                // same status. Other message codes are ignored.
                downloadInfo = (DownloadInfo) msg.obj;
                statusHelper.dispatchMessage(msg, getOrCreateShortInfo(), listeners);
                break;
        }
    }

    public void onActionOne(boolean start) {
        // start true records a click event of type 1 before the intercept check decides between
        // resuming and an item click.
        if (start) {
            AdEventReporter.getInstance().sendClickEvent(downloadId, 1);
        }
        checkInterceptAndNotify();
    }

    public void checkAndStart(boolean action2, boolean notify) {
        // action2 records a click event of type 2; resolveAndStart passes its own start flag here.
        if (action2) {
            AdEventReporter.getInstance().sendClickEvent(downloadId, 2);
        }
        // When the checked storage permission(s) are not held and the controller does not enable
        // the new activity, the file path is moved to statusHelper.getDownloadDir(). Older systems
        // check one permission and newer ones check three.
        if (!IntentUtils.isNewSystem()) {
            if (!CallbackRegistry.hasPermission(StringDecoder.decode("")) && !getControllerOrDefault().enableNewActivity()) {
                model.setFilePath(statusHelper.getDownloadDir());
            }
        } else if (!CallbackRegistry.hasPermission(StringDecoder.decode("")) && !CallbackRegistry.hasPermission(StringDecoder.decode("")) && !CallbackRegistry.hasPermission(StringDecoder.decode("")) && !getControllerOrDefault().enableNewActivity()) {
            model.setFilePath(statusHelper.getDownloadDir());
        }

        int dialogSetting = DownloadSettingsUtils.getDownloadIntSetting(model);
        // A nonzero setting starts at once. Zero first asks statusHelper.downloadIfNeeded, and the
        // download starts only from onGranted; onDenied just logs, so nothing is started.
        if (dialogSetting != 0) {
            scheduleStart(notify);
        } else {
            DownloadLogger.log(LOG_TAG, StringDecoder.decode(""), null);
            statusHelper.downloadIfNeeded(new DownloadResultCallback() {
                @Override
                public void onGranted() {
                    DownloadLogger.log(LOG_TAG, StringDecoder.decode(""), null);
                    scheduleStart(notify);
                }

                @Override
                public void onDenied(String message) {
                    DownloadLogger.log(LOG_TAG, StringDecoder.decode(""), null);
                }
            });
        }
    }

    public void onActionTwo(boolean start) {
        cancelNotificationAndStart(start);
    }

    public AdDownloadTask putListener(int listenerId, DownloadStatusChangeListener listener) {
        // Null listeners are ignored. A put with an existing id replaces that entry, including the
        // default one at Integer.MIN_VALUE.
        if (listener != null) {
            // The global config decides whether listeners are held strongly, weakly or softly
            if (DownloadContext.getSettings().optInt(StringDecoder.decode("")) == 1) {
                this.listeners.put(listenerId, listener);
            } else {
                if (DownloadContext.getSettings().optInt(StringDecoder.decode("")) == 1) {
                    listeners.put(listenerId, new WeakReference<>(listener));
                } else {
                    listeners.put(listenerId, new SoftReference<>(listener));
                }
            }
        }
        return this;
    }

    private boolean tryQuickApp(int action) {
        // Returns false before any side effect unless canUseQuickApp accepts the model's quick-app
        // URL.
        if (!canUseQuickApp()) {
            return false;
        } else {
            String url = model.getQuickAppModel().getUrl();
            int msgId = -1;
            // Action 1 maps to message id 5 and action 2 to 4; any other action keeps -1.
            switch (action) {
                case 1:
                    msgId = 5;
                    break;
                case 2:
                    msgId = 4;
                    break;
            }
            // The funnel type is changed before the jump is tried, so it stays 3 even when the
            // jump fails.
            if (model instanceof AdDownloadModel) {
                ((AdDownloadModel) model).setFunnelType(3);
            }
            boolean success = AppJumpHelper.tryStartView(DownloadContext.getContext(), url);
            // On success the click event is sent and PendingTaskManager watches the task with the
            // message id. On failure a quick-app event with false is reported, and the caller
            // falls back to the normal action.
            if (success) {
                AdEventReporter.getInstance().sendClickEvent(downloadId, action);
                Message msg = Message.obtain();
                msg.what = msgId;
                msg.obj = model.getId();
                PendingTaskManager.getInstance().checkWithTimeout(this, msgId, model);
            } else {
                AdEventReporter.getInstance().sendQuickAppEvent(downloadId, false, 0);
            }
            return success;
        }
    }

    public AdDownloadTask setContext(Context context) {
        // A null context leaves the previous weak reference in place but is still passed to
        // DownloadContext.setContext.
        if (context != null) {
            contextRef = new WeakReference<>(context);
        }
        DownloadContext.setContext(context);
        return this;
    }

    public AdDownloadTask setController(DownloadController downloadController) {
        // A null controller is accepted: the getControllerOrDefault calls below then create a
        // default one and keep it in the field.
        this.controller = downloadController;
        int linkMode = DownloadSettingsUtils.getDownloaderSettings(model).getIntDefault(StringDecoder.decode(""));
        // Link mode 1 from the model's downloader settings is copied onto the controller.
        if (linkMode == 1) {
            getControllerOrDefault().setLinkMode(1);
        }
        // When the global setting is on, a positive value at the read key in the model's extra
        // JSON turns off the new activity; a null extra leaves it unchanged.
        if (DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""))) {
            JSONObject extra = model.getExtra();
            if (extra != null && extra.optInt(StringDecoder.decode("")) > 0) {
                getControllerOrDefault().setEnableNewActivity(false);
            }
        }

        // Stored under the current downloadId, so calling this before setModel files it under -1.
        DownloadInfoCache.getInstance().putController(downloadId, getControllerOrDefault());
        return this;
    }

    public AdDownloadTask setEventConfig(DownloadEventConfig eventConfig) {
        this.eventConfig = eventConfig;
        // The default config is used when none was given, so a null config still yields a scene
        // value.
        this.isNormalScene = getEventConfigOrDefault().getDownloadScene() == 0;
        DownloadInfoCache.getInstance().putEventConfig(this.downloadId, getEventConfigOrDefault());
        return this;
    }

    public AdDownloadTask setModel(DownloadModel model) {
        // A null model is ignored and leaves the previous model and id in place.
        if (model != null) {
            boolean isAd = model.isAd();
            long id = model.getId();
            if (isAd) {
                // For ad models, an id of 0 or less or an empty log extra is only logged; binding
                // continues.
                if (id <= 0 || TextUtils.isEmpty(model.getLogExtra())) {
                    ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
                }
            } else {
                // A non-ad AdDownloadModel with id 0 is logged and, when a setting allows it, gets
                // the download URL's hashCode as its id. That value can be negative and is the id
                // that downloadId takes below.
                if (id == 0 && model instanceof AdDownloadModel) {
                    ExceptionLogger.getInstance().logErrorMessage(false, StringDecoder.decode(""));
                    if (DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""))) {
                        ((AdDownloadModel) model).setId(model.getDownloadUrl().hashCode());
                    }
                }
            }
            DownloadInfoCache.getInstance().putDownloadModel(model);
            this.downloadId = model.getId();
            this.model = model;
            // Ad models get extra value 3. The cached ad info is updated and persisted only when
            // its value differs, which avoids a storage write on each bind.
            if (AddDownloadHelper.isAdDownloadModel(model)) {
                ((AdDownloadModel) model).setExtraValue(3);
                AdDownloadInfo adInfoById = DownloadInfoCache.getInstance().getAdInfoById(downloadId);
                if (adInfoById != null && adInfoById.getExtraValue() != 3) {
                    adInfoById.setExtraValue(3);
                    DownloadStorage.getInstance().saveAdInfo(adInfoById);
                }
            }
        }
        return this;
    }

    @Override
    public AdDownloadBinding setDownloadId(long downloadId) {
        // Id 0 is logged and ignored. A nonzero id with no cached model also leaves the task
        // unchanged.
        if (downloadId != 0) {
            DownloadModel oldModel = DownloadInfoCache.getInstance().getDownloadModel(downloadId);
            if (oldModel != null) {
                this.model = oldModel;
                this.downloadId = downloadId;
                statusHelper.getDownloadId(downloadId);
            }
        } else {
            ExceptionLogger.getInstance().logErrorMessage(false, StringDecoder.decode(""));
        }
        return this;
    }

    @Override
    public AdDownloadBinding setButtonClickListener(IDownloadButtonClickListener buttonClickListener) {
        // Null clears the listener; any other value is held softly.
        if (buttonClickListener == null) {
            this.buttonClickListener = null;
        } else {
            this.buttonClickListener = new SoftReference<>(buttonClickListener);
        }
        return this;
    }

    @Override
    public AdDownloadBinding setItemClickListener(OnItemClickListener itemClickListener) {
        if (itemClickListener == null) {
            this.itemClickListener = null;
        } else {
            this.itemClickListener = new SoftReference<>(itemClickListener);
        }
        return this;
    }

    @Override
    public AdDownloadBinding setExpectedMd5(String expectedMd5) {
        // Null or empty values are ignored, so an earlier hash stays in effect.
        if (!TextUtils.isEmpty(expectedMd5)) {
            this.expectedMd5 = expectedMd5;
        }
        return this;
    }


    public boolean handleComplianceDialog(boolean failure) {
        // failure false shows the regular compliance dialog, and true shows the market-failure
        // variant.
        IDownloadButtonClickListener downloadButtonClickListener = this.buttonClickListener == null ? null : this.buttonClickListener.get();
        if (downloadButtonClickListener != null) {
            try {
                if (!failure) {
                    this.buttonClickListener.get().handleComplianceDialog(true);
                } else {
                    this.buttonClickListener.get().handleMarketFailedComplianceDialog();
                }
                // The listener is cleared after one delivery, so a second call returns false and
                // logs a warning.
                this.buttonClickListener = null;
                return true;
            } catch (Exception exception) {
                // Ignored
            }
        }
        // Reached when no listener is available or the listener threw; callers treat false as not
        // handled.
        ExceptionLogger.getInstance().logWarning(StringDecoder.decode(""));
        return false;
    }

    public boolean canUseQuickApp() {
        // All must hold: the global scene setting is 0, the model has a non-empty quick-app URL,
        // PendingTaskManager reports downloadInfo as not started, and an intent for that URL
        // resolves on this device.
        int downloadScene = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 0);
        boolean conditions = downloadScene == 0 && model.getQuickAppModel() != null && !TextUtils.isEmpty(model.getQuickAppModel().getUrl()) && PendingTaskManager.isNotStarted(downloadInfo) && IntentUtils.canResolve(getContext(), new Intent(StringDecoder.decode(""), Uri.parse(model.getQuickAppModel().getUrl())));
        return conditions;
    }


    public boolean hasStartedDownload() {
        // Null info or status 0 both count as not started.
        return downloadInfo != null && downloadInfo.getStatus() != 0;
    }

    private void checkInterceptAndNotify() {
        DownloadLogger.log(LOG_TAG, StringDecoder.decode(""), null);
        // An intercepted click resumes or starts through resolveAndStart without a new click
        // event; otherwise the item click handler or default dispatcher is shown.
        boolean isIntercept = statusHelper.isNeedIntercept(downloadInfo);
        if (isIntercept) {
            DownloadLogger.log(LOG_TAG, StringDecoder.decode(""), null);
            resolveAndStart(false);
        } else {
            DownloadLogger.log(LOG_TAG, StringDecoder.decode(""), null);
            notifyItemClick();
        }
    }

    public void notifyInstalled() {
        // Posted to the main handler so listeners get onInstalled on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadStatusChangeListener listener : DownloadTaskController.getStatusChangeListeners(listeners)) {
                    listener.onInstalled(getOrCreateShortInfo());
                }
            }
        });
    }

    public boolean isComplianceEnabled() {
        // False when no button listener was set; otherwise AddDownloadHelper decides using the
        // referent, which may already have been cleared.
        if (buttonClickListener == null) {
            return false;
        }
        return AddDownloadHelper.hasClickListener(model, buttonClickListener.get());
    }

    @Override
    public void startTask() {
        // Activating first lets handleMsg accept the messages that start once the info load
        // attaches the listener.
        isActive = true;
        DownloadInfoCache.getInstance().putEventConfig(downloadId, getEventConfigOrDefault());
        DownloadInfoCache.getInstance().putController(downloadId, getControllerOrDefault());
        statusHelper.getDownloadId(downloadId);
        startInfoLoad();
        // With the setting at its default of 1, a DefaultStatusChangeListener fills the
        // Integer.MIN_VALUE slot unless one is already there.
        int defaultListener = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 1);
        if (defaultListener == 1 && listeners.get(Integer.MIN_VALUE) == null) {
            putListener(Integer.MIN_VALUE, new DefaultStatusChangeListener());
        }
    }

    @Override
    public boolean removeListener(int listId) {
        // Id 0 clears every listener; any other id removes just that entry.
        if (listId == 0) {
            listeners.clear();
        } else {
            listeners.remove(listId);
        }
        // With no listeners left, the task is torn down: it becomes inactive, stamps the detach
        // time, detaches the main listener, cancels an unfinished info load, and resets
        // statusHelper before the fields are nulled.
        if (listeners.isEmpty()) {
            isActive = false;
            detachTime = System.currentTimeMillis();
            if (downloadInfo != null) {
                Downloader.getInstance(DownloadContext.getContext()).removeTaskMainListener(downloadInfo.getId());
            }
            if (infoTask != null && infoTask.getStatus() != AsyncTask.Status.FINISHED) {
                infoTask.cancel(true);
            }
            statusHelper.resetAndNotify(downloadInfo);
            DownloadLogger.log(LOG_TAG, StringDecoder.decode("") + (downloadInfo == null ? "" : downloadInfo.getUrl()), null);
            // Pending messages and Runnables are dropped so none run against the cleared info.
            handler.removeCallbacksAndMessages(null);
            shortInfo = null;
            downloadInfo = null;
            return true;
        } else {
            // When only the default listener remains, statusHelper gets a callback with the
            // current info.
            if (listeners.size() == 1 && listeners.containsKey(Integer.MIN_VALUE)) {
                statusHelper.dispatchCallback(downloadInfo);
            }
            return false;
        }
    }

    private Context getContext() {
        // Falls back to the global context when no context was bound or it has been collected.
        if (contextRef == null || contextRef.get() == null) {
            return DownloadContext.getContext();
        }
        return contextRef.get();
    }

    private void notifyItemClick() {
        // A bound item listener is used once and cleared; otherwise the global dispatcher shows
        // the default UI.
        if (itemClickListener != null && itemClickListener.get() != null) {
            itemClickListener.get().onItemClick(model, getEventConfigOrDefault(), getControllerOrDefault());
            itemClickListener = null;
        } else {
            DownloadContext.getDispatcher().show(getContext(), model, getControllerOrDefault(), getEventConfigOrDefault());
        }
    }

    private void scheduleStart(final boolean autoStart) {
        // A fresh bundle is built from the current fields so the funnel sees the latest model and
        // configs.
        funnelHelper.setModel(new AdDownloadBundle(downloadId, model, getEventConfigOrDefault(), getControllerOrDefault()));
        funnelHelper.download(0, 0, 0, new ActionCallback() {
            @Override
            public void onAction() {
                // Skips the start once funnelHelper is marked finished, for example by the pause
                // path in resolveAndStart.
                if (funnelHelper.isFinished()) {
                    return;
                }
                startDownload(autoStart);
            }
        });
    }

    private void startDownload(boolean notify) {
        // Listeners hear onDownloadStart before the start is attempted, so they are notified even
        // when it fails.
        for (DownloadStatusChangeListener listener : DownloadTaskController.getStatusChangeListeners(listeners)) {
            listener.onDownloadStart(model, getControllerOrDefault());
        }
        int taskId = statusHelper.startDownload(DownloadContext.getContext(), downloadListener);
        DownloadLogger.log(LOG_TAG, StringDecoder.decode("") + taskId, null);
        // A nonzero task id means the start succeeded. A known info with the setting off gets a
        // status-change pass; otherwise notify true sets up the install callback.
        if (taskId != 0) {
            if (downloadInfo != null && !DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""))) {
                statusHelper.handleStatusChange(downloadInfo, false);
            } else if (notify) {
                statusHelper.setupInstallCallback();
            }
        } else {
            // Starting failed: publish a failed placeholder info
            DownloadInfo info = new DownloadInfo.Builder(model.getDownloadUrl()).build();
            info.setStatus(-1);
            // The -1 placeholder goes through message 3, so it replaces downloadInfo only while
            // the task is still active.
            notifyIdle(info);
            AdEventReporter.getInstance().sendErrorEvent(downloadId, new BaseException(2, StringDecoder.decode("")));
            ExceptionLogger.getInstance().logWarning(StringDecoder.decode(""));
        }
        // When statusHelper reports a pending start, given whether a download has begun, the item
        // click UI is shown as well.
        if (statusHelper.isPendingStart(hasStartedDownload())) {
            DownloadLogger.log(LOG_TAG, StringDecoder.decode("") + taskId, null);
            notifyItemClick();
        }
    }

    private void cancelNotificationAndStart(boolean start) {
        // With the notification setting at 1 and a known download, its notification is removed
        // before the start or resume.
        int notificationInfo = DownloadSettingsUtils.getDownloaderSettings(model).getIntDefault(StringDecoder.decode(""));
        if (notificationInfo == 1 && downloadInfo != null) {
            NotificationDispatcher.getInstance().removeAndCancel(downloadInfo.getId());
        }
        resolveAndStart(start);
    }

    @NonNull
    private DownloadEventConfig getEventConfigOrDefault() {
        // The default is created on each call and not stored, unlike the controller below.
        return eventConfig == null ? AdDownloadHandler.createDefaultEventConfig() : eventConfig;
    }

    @NonNull
    private DownloadController getControllerOrDefault() {
        // The default controller is stored, so later changes such as setLinkMode apply to the same
        // object.
        if (controller == null) {
            controller = AdDownloadHandler.createDefaultDownloadController();
        }
        return controller;
    }

    private void resolveAndStart(boolean start) {
        DownloadLogger.log(LOG_TAG, StringDecoder.decode(""), null);
        // True means the download is treated as new and goes through the compliance gate below;
        // false means an existing download is resumed or controlled.
        boolean isCheckBundle = needsFreshStart();
        if (!isCheckBundle) {
            // needsFreshStart returns true whenever downloadInfo is null, so this branch can
            // dereference it.
            DownloadLogger.log(LOG_TAG, StringDecoder.decode("") + downloadInfo.getStatus(), null);
            if (downloadInfo != null && model != null) {
                downloadInfo.setOnlyWifi(model.isNeedWifi());
            }

            // Status and id are captured for the callbacks because the downloadInfo field can
            // change before they run.
            final int status = downloadInfo.getStatus();
            final int id = downloadInfo.getId();
            AdDownloadInfo info = DownloadInfoCache.getInstance().getAdInfoByTask(downloadInfo);
            // Statuses -1 and -2 take the resume branch. Other downloading statuses get the pause
            // confirm, and the rest go straight to handleStatus.
            if (status != -2 && status != -1) {
                if (DownloadStatus.isDownloading(status)) {
                    // When the model does not allow pausing, a click on a running download does
                    // nothing.
                    if (!model.enablePause()) {
                        return;
                    }
                    // Marks the funnel finished so a pending funnel callback will not start the
                    // download again.
                    funnelHelper.setFinished(true);
                    DownloadScheduler.getInstance().resumeDownloadDelayed(DownloadInfoCache.getInstance().getAdInfoById(downloadId));
                    // An ad setting of 1 uses ConfirmDispatcher with a delete callback that
                    // cancels the download; otherwise HandlerManager handles the confirm.
                    boolean useSysDialog = DownloadSettingsUtils.getAdSettings((LossReasonMapper) info).getInt(StringDecoder.decode(""), 0) == 1;
                    if (useSysDialog) {
                        final DeleteCallback callback = new DeleteCallback() {
                            @Override
                            public void onCallback() {
                                cancelOrStart(true);
                            }
                        };
                        ConfirmDispatcher.getInstance().dispatchConfirm(info, status, new ConfirmCallback() {
                            @Override
                            public void onConfirm(AdDownloadInfo adInfo) {
                                // The info may have been cleared, for example by removeListener,
                                // before confirmation. With the setting on, it is re-read by id
                                // from the downloader.
                                if (downloadInfo == null) {
                                    DownloadSettings soLoaderSettings = DownloadSettings.getDefault();
                                    boolean openMultiProcess = soLoaderSettings.getBoolean(StringDecoder.decode(""));
                                    if (openMultiProcess) {
                                        Downloader downloader = Downloader.getInstance(DownloadContext.getContext());
                                        downloadInfo = downloader.getDownloadInfo(id);
                                    }
                                }
                                statusHelper.handleStatusChange(downloadInfo, start);
                                // If Wi-Fi is connected and the download was reserved to pause
                                // until Wi-Fi, the reservation is stopped and an event is reported
                                // instead of changing the status.
                                if (downloadInfo == null || !DownloadUtils.isWifiConnected(DownloadContext.getContext()) || !downloadInfo.isPauseReserveOnWifi()) {
                                    handleStatus(id, status, downloadInfo);
                                } else {
                                    downloadInfo.stopPauseReserveOnWifi();
                                    AdEventReporter.getInstance().sendAdEvent(StringDecoder.decode(""), info);
                                }
                            }
                        }, callback);
                    } else {
                        HandlerManager.getInstance().dispatch(info, status, new ConfirmCallback() {
                            @Override
                            public void onConfirm(AdDownloadInfo adInfo) {
                                if (downloadInfo == null) {
                                    DownloadSettings soLoaderSettings = DownloadSettings.getDefault();
                                    boolean openMultiProcess = soLoaderSettings.getBoolean(StringDecoder.decode(""));
                                    if (openMultiProcess) {
                                        Downloader downloader = Downloader.getInstance(DownloadContext.getContext());
                                        downloadInfo = downloader.getDownloadInfo(id);
                                    }
                                }
                                statusHelper.handleStatusChange(downloadInfo, start);
                                if (downloadInfo == null || !DownloadUtils.isWifiConnected(DownloadContext.getContext()) || !downloadInfo.isPauseReserveOnWifi()) {
                                    handleStatus(id, status, downloadInfo);
                                } else {
                                    downloadInfo.stopPauseReserveOnWifi();
                                    AdEventReporter.getInstance().sendLabelOnlyEvent(StringDecoder.decode(""), info);
                                }
                            }
                        });
                    }
                } else {
                    statusHelper.handleStatusChange(downloadInfo, start);
                    handleStatus(id, status, downloadInfo);
                }
            } else {
                statusHelper.handleStatusChange(downloadInfo, start);
                // The ad info records when and at how many bytes this resume started.
                if (info != null) {
                    info.setLastResumeTime(System.currentTimeMillis());
                    info.setLastResumeBytes(downloadInfo.getCurBytes());
                }
                downloadInfo.setDownloadFromReserveWifi(false);
                funnelHelper.setModel(new AdDownloadBundle(downloadId, model, getEventConfigOrDefault(), getControllerOrDefault()));
                // Current and total bytes go to the funnel, which calls back to control the task
                // unless the funnel was marked finished.
                funnelHelper.download(id, downloadInfo.getCurBytes(), downloadInfo.getTotalBytes(), new ActionCallback() {
                    @Override
                    public void onAction() {
                        if (funnelHelper.isFinished()) {
                            return;
                        }
                        handleStatus(id, status, downloadInfo);
                    }
                });
                // For status -2 with the ad setting at 1, toast 13 is shown 500 ms later on the
                // main handler.
                if (status == -2 && DownloadSettingsUtils.getAdSettings((LossReasonMapper) info).getInt(StringDecoder.decode(""), 0) == 1) {
                    DownloadEventHub.getInstance().getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DownloadContext.getUiFactory().showToast(13, DownloadContext.getContext(), model, StringDecoder.decode(""), null, 0);
                        }
                    }, 500L);
                }
            }
        } else {
            AdDownloadBundle task = DownloadInfoCache.getInstance().buildBundle(downloadId);
            // Normal scene: if compliance applies, the dialog must be delivered and the controller
            // must auto-download on card show before the start goes ahead.
            if (isNormalScene) {
                boolean isComplianceEnabled = isComplianceEnabled();
                if (isComplianceEnabled) {
                    boolean complianceHandled = handleComplianceDialog(false);
                    if (!complianceHandled) {
                        return;
                    }
                    boolean autoOnCardShow = task.controller != null && task.controller.isAutoDownloadOnCardShow();
                    if (!autoOnCardShow) {
                        return;
                    }
                }
            } else if (model.isAd()) {
                // Non-normal ad scene: when the compliance manager takes the task, it handles the
                // start and this method returns.
                boolean showComplianceDialog = task.controller != null && task.controller.enableShowComplianceDialog() && task.model != null && DownloadComplianceManager.getInstance().shouldShowCompliance(task.model);
                if (showComplianceDialog) {
                    boolean complianceHandled = DownloadComplianceManager.getInstance().handleDownloadTask(task);
                    if (complianceHandled) {
                        return;
                    }
                }
            }
            checkAndStart(start, true);
        }
    }

    private boolean needsFreshStart() {
        // The setting chooses between two rule sets for deciding whether the download is new.
        boolean downloadAgain = DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""));
        boolean startDownload = false;
        if (downloadAgain) {
            if (downloadInfo == null) {
                startDownload = true;
            } else if (downloadInfo.getStatus() == -3 && downloadInfo.getCurBytes() <= 0) {
                startDownload = true;
            } else if (!(downloadInfo.getStatus() != 0 && downloadInfo.getStatus() != -4)) {
                startDownload = true;
            } else {
                try {
                    // Otherwise a finished download whose file is gone starts again. An exception
                    // from this check leaves the result false.
                    if (DownloadUtils.isSuccessButFileMissing(downloadInfo.getStatus(),
                            downloadInfo.getSavePath(), downloadInfo.getName())) {
                        startDownload = true;
                    }
                } catch (Exception e) {
                }
            }
        } else {
            if (downloadInfo == null) {
                startDownload = true;
            } else if (downloadInfo.getStatus() != -3
                    && !DownloadProcessRouter.getInstance().canResume(downloadInfo.getId())) {
                startDownload = true;
            } else if (downloadInfo.getStatus() == 0) {
                startDownload = true;
            }
        }
        return startDownload;
    }

    @Override
    public void cancelOrStart(boolean cancel) {
        // Does nothing when no download is known.
        if (downloadInfo != null) {
            if (cancel) {
                // The event callback is told about the cancel first, then the downloader cancels
                // with the flag true.
                DownloadEventListener listener = AppDownloadController.getInstance().getEventCallback();
                if (listener != null) {
                    listener.onCancel(downloadInfo);
                }

                Downloader downloader = Downloader.getInstance(AppContextHolder.getAppContext());
                downloader.cancel(downloadInfo.getId(), true);
            } else {
                // Otherwise the handler service is started with the task id as an intent extra.
                Intent intent = new Intent(DownloadContext.getContext(), DownloadHandlerService.class);
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), downloadInfo.getId());
                DownloadContext.getContext().startService(intent);
            }

        }
    }

    private void startInfoLoad() {
        // Only one load is kept: an unfinished earlier task is cancelled first.
        if (infoTask != null && infoTask.getStatus() != AsyncTask.Status.FINISHED) {
            infoTask.cancel(true);
        }
        infoTask = new InfoLoadTask();
        // Parameter order is URL, package name, then the optional hash; loadInfo reads the hash
        // from index 2.
        if (!TextUtils.isEmpty(expectedMd5)) {
            TaskExecutor.execute(infoTask, new String[]{model.getDownloadUrl(), model.getPackageName(), expectedMd5});
        } else {
            TaskExecutor.execute(infoTask, new String[]{model.getDownloadUrl(), model.getPackageName()});
        }
    }

    private void handleStatus(final int id, final int status, @NonNull final DownloadInfo adInfo) {
        boolean closeAsyncHandle = DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""));
        // The downloader is driven directly unless the setting is on, the status is not -3, and
        // the task is not running; in that case the download restarts through checkAndStart
        // without a click event or install callback.
        if (!closeAsyncHandle || status == -3 || Downloader.getInstance(DownloadContext.getContext()).isDownloading(id)) {
            AppDownloadController.getInstance().controlDownload(DownloadContext.getContext(), id, status);
        } else {
            checkAndStart(false, false);
        }
    }

    private void notifyIdle(DownloadInfo adInfo) {
        // Uses the same message code as downloader updates, so handleMsg adopts this info on the
        // main thread.
        Message message = Message.obtain();
        message.what = 3;
        message.obj = adInfo;
        handler.sendMessage(message);
    }

    private DownloadShortInfo getOrCreateShortInfo() {
        if (shortInfo == null) {
            shortInfo = new DownloadShortInfo();
        }
        return shortInfo;
    }

    /**
     * Inner class: it reads model on a worker thread and writes the outer task's fields in
     * onPostExecute on the main thread.
     */
    public class InfoLoadTask extends AsyncTask<String, Void, DownloadInfo> {

        private InfoLoadTask() {
        }

        @Override
        public DownloadInfo doInBackground(String... params) {
            return loadInfo(params);
        }

        @Override
        public void onPostExecute(DownloadInfo downloadInfo) {
            onLoaded(downloadInfo);
        }

        public DownloadInfo loadInfo(String... params) {
            DownloadInfo info = null;
            // Null params or an empty URL give no info.
            boolean result = params == null || (params.length >= 1 && TextUtils.isEmpty(params[0]));
            if (result) {
                return null;
            }
            String expectedMd5 = "";
            if (params.length >= 3 && !TextUtils.isEmpty(params[2])) {
                expectedMd5 = params[2];
            }
            final String url = params[0];
            // With a model file path, the lookup uses an id built from the hash and that path, or
            // else the URL and path. The downloader's broader search by hash or URL is the
            // fallback.
            if (model != null && !TextUtils.isEmpty(model.getFilePath())) {
                if (!TextUtils.isEmpty(expectedMd5)) {
                    int downloadId = AppContextHolder.generateDownloadId(expectedMd5, model.getFilePath());
                    info = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);

                } else {
                    info = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(url, model.getFilePath());
                }
            }
            if (info == null) {
                if (!TextUtils.isEmpty(expectedMd5)) {
                    info = AppDownloadController.getInstance().findDownloadInfo(DownloadContext.getContext(), expectedMd5);
                } else {
                    info = AppDownloadController.getInstance().findDownloadInfo(DownloadContext.getContext(), url);
                }
            }
            return info;
        }

        public void onLoaded(DownloadInfo downloadInfo) {
            super.onPostExecute(downloadInfo);
            // Results of a cancelled load are ignored, as are results when no model is bound.
            if (isCancelled() || model == null) {
                return;
            }
            try {
                VersionInfo version = IntentUtils.buildVersionInfo(model.getPackageName(), model.getVersionCode(), model.getVersionName());
                ProgressReporter.getInstance().reportDurationIfNeeded(model.getVersionCode(), version.getVersion(), DownloadInfoCache.getInstance().getAdInfoByTask(downloadInfo));
                boolean versionValid = version.isValid();
                // Treated as no usable download when nothing was found, the id is 0, or the
                // version is invalid and the finished file is missing.
                if (downloadInfo == null || downloadInfo.getId() == 0 || (!versionValid && DownloadUtils.isSuccessButFileMissing(downloadInfo.getStatus(), downloadInfo.getSavePath(), downloadInfo.getName()))) {
                    if (downloadInfo != null) {
                        Downloader downloader = Downloader.getInstance(DownloadContext.getContext());
                        boolean fileNotExist = DownloadUtils.isSuccessButFileMissing(downloadInfo.getStatus(), downloadInfo.getSavePath(), downloadInfo.getName());
                        // A finished download whose file is missing has its notification
                        // cancelled, and the task forgets its current info.
                        if (fileNotExist) {
                            NotificationDispatcher.getInstance().removeAndCancel(downloadInfo.getId());
                            AdDownloadTask.this.downloadInfo = null;
                        }
                    }
                    // Any info the task still holds gets the main-thread listener re-attached.
                    if (AdDownloadTask.this.downloadInfo != null) {
                        Downloader.getInstance(DownloadContext.getContext()).removeTaskMainListener(AdDownloadTask.this.downloadInfo.getId());
                        if (CancelToken) {
                            Downloader.getInstance(getContext()).setMainThreadListener(AdDownloadTask.this.downloadInfo.getId(), downloadListener, false);
                        } else {
                            Downloader.getInstance(getContext()).setMainThreadListener(AdDownloadTask.this.downloadInfo.getId(), downloadListener);
                        }
                    }
                    // An invalid version resets listeners to idle with no info. A valid one
                    // publishes a placeholder with status -3 for the model URL.
                    if (!versionValid) {
                        for (DownloadStatusChangeListener changeListener : DownloadTaskController.getStatusChangeListeners(listeners)) {
                            changeListener.onIdle();
                        }
                        AdDownloadTask.this.downloadInfo = null;
                    } else {
                        AdDownloadTask.this.downloadInfo = new DownloadInfo.Builder(model.getDownloadUrl()).build();
                        AdDownloadTask.this.downloadInfo.setStatus(-3);
                        statusHelper.notifyListeners(AdDownloadTask.this.downloadInfo, getOrCreateShortInfo(), DownloadTaskController.getStatusChangeListeners(listeners));
                    }
                } else {
                    Downloader.getInstance(DownloadContext.getContext()).removeTaskMainListener(downloadInfo.getId());
                    // An info marked -4 by notifyIdle is dropped instead of being replaced by the
                    // loaded one.
                    if (AdDownloadTask.this.downloadInfo != null && AdDownloadTask.this.downloadInfo.getStatus() == -4) {
                        AdDownloadTask.this.downloadInfo = null;
                    } else {
                        // Otherwise the loaded info is adopted and the main-thread listener is
                        // attached so later progress reaches handleMsg.
                        AdDownloadTask.this.downloadInfo = downloadInfo;
                        if (CancelToken) {
                            Downloader.getInstance(DownloadContext.getContext()).setMainThreadListener(AdDownloadTask.this.downloadInfo.getId(), downloadListener, false);
                        } else {
                            Downloader.getInstance(DownloadContext.getContext()).setMainThreadListener(AdDownloadTask.this.downloadInfo.getId(), downloadListener);
                        }
                    }
                    statusHelper.notifyListeners(AdDownloadTask.this.downloadInfo, getOrCreateShortInfo(), DownloadTaskController.getStatusChangeListeners(listeners));
                }
                // Runs after either branch with whatever info the task now holds, including null.
                statusHelper.reportStatus(AdDownloadTask.this.downloadInfo);
            } catch (Exception e) {
                // Any failure is only printed, which leaves the fields as far as they had been
                // updated.
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by funnelHelper.download when the funnel lets the start or resume go ahead.
     */
    public interface ActionCallback {
        void onAction();
    }

    public interface OnTaskIdListener {
        void onTaskId(long downloadId);
    }
}
