/*
 * Builds analytics events for app downloads and passes them to the event logger held by
 * DownloadContext. Each public entry point first finds a bundle that describes the download. That
 * bundle is either a cached AdDownloadInfo or an AdDownloadBundle built from the id. The entry
 * point then fills a JSONObject of extra parameters, and every event that is sent goes through
 * sendEventInternal. sendEventInternal merges a base JSON from buildEventJson with those extras,
 * builds a DownloadEventModel and hands it to dispatchModel. The download callbacks also update
 * the AdDownloadInfo (start time, error fields, fail count) and save it through DownloadStorage,
 * and some clicks are recorded in EventStore.
 */
package com.ss.android.downloadlib.event;

import android.os.Build;

import androidx.annotation.NonNull;

import app.widget.core.StringDecoder;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.DownloadEventHandler;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.DownloadStorage;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.jump.DownloadJsonUtils;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.appdownloader.check.AppDownloadUtils;
import com.ss.android.socialbase.appdownloader.notification.NotificationPermissionDialog;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own, so one shared instance serves all callers. That instance is created
 * in InstanceHolder and reached through getInstance.
 */
public class AdEventReporter {

    private AdEventReporter() {
    }

    public static AdEventReporter getInstance() {
        return AdEventReporter.InstanceHolder.getInstance();
    }

    /**
     * Merges the bundle's extra JSON and event-extra JSON into a new object. It then adds the
     * download URL, package name, SDK level, system name and version, a constant 1 and the model
     * type. Package metadata is added only for model type 2, and device info only when extra info
     * is enabled. If any step throws, the exception goes to the monitor and the partly filled
     * object is still returned, so the event is sent with whatever was gathered.
     */
    private JSONObject buildEventJson(LossReasonMapper adInfoModel) {
        JSONObject eventJson = new JSONObject();
        try {
            IntentUtils.mergeJson(adInfoModel.getExtra(), eventJson);
            IntentUtils.mergeJson(adInfoModel.getEventExtraJson(), eventJson);
            eventJson.putOpt(StringDecoder.decode(""), adInfoModel.getDownloadUrl());
            eventJson.putOpt(StringDecoder.decode(""), adInfoModel.getPackageName());
            eventJson.putOpt(StringDecoder.decode(""), Build.VERSION.SDK_INT);
            eventJson.putOpt(StringDecoder.decode(""), AppDownloadUtils.getSystemName());
            eventJson.putOpt(StringDecoder.decode(""), AppDownloadUtils.getSystemVersion());
            eventJson.putOpt(StringDecoder.decode(""), 1);
            eventJson.putOpt(StringDecoder.decode(""), adInfoModel.getModelType());
            if (adInfoModel.getModelType() == 2) {
                DownloadJsonUtils.putPackageMeta(eventJson, adInfoModel);
            }

            if (AppDownloadUtils.isExtraInfoEnabled()) {
                DownloadJsonUtils.putDeviceInfo(eventJson);
            }
        } catch (Exception e) {
            DownloadContext.getMonitor().reportException(e, StringDecoder.decode(""));
        }
        return eventJson;
    }

    /**
     * With no event logger registered, the event is dropped without notice. Models whose extended
     * flag is set (from the bundle's V3 setting) go to onExtendedEvent; all others go to onEvent.
     */
    private void dispatchModel(com.ss.android.download.api.model.DownloadEventModel model) {
        if (DownloadContext.getEventLogger() == null)
            return;
        if (model.isExtendedEvent())
            DownloadContext.getEventLogger().onExtendedEvent(model);
        else
            DownloadContext.getEventLogger().onEvent(model);

    }

    /**
     * A null bundle, or an AdDownloadBundle that reports itself invalid, is logged and nothing is
     * sent. The id argument overrides the bundle's extra value only when positive. The isAd
     * argument sets the event source only when positive.
     */
    private void sendEventInternal(String eventTag, String label, JSONObject extraJson, long id, int isAd, LossReasonMapper bundleModel) {
        if (bundleModel == null) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
            return;
        }
        if (bundleModel instanceof AdDownloadBundle && ((AdDownloadBundle) bundleModel).isInvalid()) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
            return;
        }
        try {
            // The tag falls back from the caller's tag to the bundle's click-button tag, then to a
            // fixed string. The event source is isAd when positive, otherwise 2: sendStatusEvent
            // passes 1 and gets 1, while sendLabelEventWithExtra passes 0 and gets 2. The extras
            // JSON is the base JSON merged with the caller's extraJson, which may be null.
            dispatchModel(new com.ss.android.download.api.model.DownloadEventModel.Builder()
                    .setTag(IntentUtils.firstNonEmpty(new String[]{eventTag, bundleModel.getClickButtonTag(), StringDecoder.decode("")}))
                    .setLabel(label)
                    .setAdEvent(bundleModel.isAd())
                    .setAdId(bundleModel.getId())
                    .setLogExtra(bundleModel.getLogExtra())
                    .setExtValue(id > 0 ? id : bundleModel.getExtraValue())
                    .setReferrer(bundleModel.getRefer())
                    .setClickTrackUrls(bundleModel.getTrackUrls())
                    .setExtJson(IntentUtils.mergeJsons(new JSONObject[]{buildEventJson(bundleModel), extraJson}))
                    .setParamsJson(bundleModel.getParamsJson())
                    .setExtraObject(bundleModel.getExtraObject())
                    .setEventSource(isAd > 0 ? isAd : 2)
                    .setExtendedEvent(bundleModel.isEnableV3Event()).build());
        } catch (Exception e) {
            // Failures while building or dispatching are logged here, so reporting does not throw
            // into the caller.
            ExceptionLogger.getInstance().logError(e, StringDecoder.decode(""));
        }
    }


    /**
     * Sends nothing if the bundle is invalid or its event config turns click events off. An
     * isInnerClick of 1 picks the item-click tag; any other value picks the button tag. The extras
     * hold the click kind plus notification-permission and network flags, where 1 means yes and 2
     * means no.
     */
    public void sendClickEvent(long id, int isInnerClick) {
        AdDownloadBundle bundleModel = DownloadInfoCache.getInstance().buildBundle(id);
        if (bundleModel.isInvalid()) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
            return;
        }
        if (!bundleModel.eventConfig.isEnableClickEvent()) {
            return;
        }
        String clickEventTag = isInnerClick == 1 ? bundleModel.eventConfig.getClickItemTag() : bundleModel.eventConfig.getClickButtonTag();
        String clickLabel = IntentUtils.firstNonEmpty(new String[]{bundleModel.eventConfig.getClickLabel(), StringDecoder.decode("")});
        JSONObject param = new JSONObject();
        try {
            param.putOpt(StringDecoder.decode(""), isInnerClick);
            param.putOpt(StringDecoder.decode(""), NotificationPermissionDialog.isPermissionGranted() ? 1 : 2);
            param.putOpt(StringDecoder.decode(""), DownloadUtils.isNetworkConnected(DownloadContext.getContext()) ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendLabelEventWithExtra(clickEventTag, clickLabel, param, bundleModel);
        // The click is stored in EventStore only when the label equals a fixed string and the
        // bundle has a model. EventStore itself ignores ids of zero or less and log extras that
        // lack its group field.
        if (StringDecoder.decode("").equals(clickLabel) && bundleModel.model != null) {
            EventStore.getInstance().insertEvent(id, bundleModel.model.getLogExtra());
        }

    }

    /**
     * Status values 1 to 5 each choose a label getter from the event config, and each falls back
     * to a fixed string when the config value is empty. Any other status leaves the label null.
     * The tag comes from the bundle's click-button tag or the fixed default.
     */
    public void sendStatusEvent(long id, int status, DownloadInfo downloadInfo) {

        AdDownloadBundle bundleModel = DownloadInfoCache.getInstance().buildBundle(id);
        if (bundleModel.isInvalid()) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
            return;
        }
        String label = null;
        JSONObject param = new JSONObject();

        // The download scene is added for every status, before the switch, so it is present even
        // when the label stays null.
        IntentUtils.safePut(param, StringDecoder.decode(""), bundleModel.getDownloadScene());
        switch (status) {
            case 1:
                label = IntentUtils.firstNonEmpty(new String[]{bundleModel.eventConfig.getStorageDenyLabel(), StringDecoder.decode("")});
                break;
            case 2:
                label = IntentUtils.firstNonEmpty(new String[]{bundleModel.eventConfig.getClickStartLabel(), StringDecoder.decode("")});
                break;
            case 3:
                label = IntentUtils.firstNonEmpty(new String[]{bundleModel.eventConfig.getClickPauseLabel(), StringDecoder.decode("")});
                break;
            case 4:
                label = IntentUtils.firstNonEmpty(new String[]{bundleModel.eventConfig.getClickContinueLabel(), StringDecoder.decode("")});
                break;
            case 5:
                // Installed-app and size data are added only for status 5 when a task is given.
                // Any throwable here is swallowed, so the install event is still sent without that
                // data.
                if (downloadInfo != null) {
                    try {
                        DownloadJsonUtils.putInstalledApps(param, downloadInfo.getId());
                        DownloadEventHandler.fillSizeInfo(param, downloadInfo);
                    } catch (Throwable ignored) {

                    }
                }
                label = IntentUtils.firstNonEmpty(new String[]{bundleModel.eventConfig.getClickInstallLabel(), StringDecoder.decode("")});
                break;
        }
        // A second switch adds task details for statuses 2 to 4. downloadInfo is passed to these
        // helpers as received, and sendStatusEventById always passes null.
        switch (status) {
            case 2:
                DownloadJsonUtils.putDownloadState(downloadInfo, param);
                break;
            case 3:
                DownloadJsonUtils.putDownloadTiming(downloadInfo, param);
                break;
            case 4:
                DownloadJsonUtils.putDownloadBasics(downloadInfo, param);
                break;

        }

        // Passes event source 1 and no id override, so the bundle's own extra value is used.
        sendEventInternal(null, label, param, 0, 1, bundleModel);

    }


    /**
     * This method does no validity check of its own; an invalid bundle is dropped later in
     * sendEventInternal. The extras start with a constant 0, and the error code and message are
     * added only when an error is given.
     */
    public void sendErrorEvent(long id, BaseException error) {
        AdDownloadBundle bundleModel = DownloadInfoCache.getInstance().buildBundle(id);
        JSONObject param = new JSONObject();
        try {
            param.putOpt(StringDecoder.decode(""), 0);
            if (error != null) {
                param.putOpt(StringDecoder.decode(""), error.getErrorCode());
                param.putOpt(StringDecoder.decode(""), error.getErrorMessage());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendLabelEventWithJson(StringDecoder.decode(""), param, bundleModel);

    }


    /**
     * Sends nothing unless the bundle is valid and its model carries a quick-app model. For an
     * AdDownloadModel, funnel type 3 is set on the model before the event is sent. isInner goes
     * into the extras.
     */
    public void sendQuickAppEvent(long id, boolean isSuccess, int isInner) {
        AdDownloadBundle bundleModel = DownloadInfoCache.getInstance().buildBundle(id);
        if (bundleModel.isInvalid()) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
            return;
        }
        if (bundleModel.model.getQuickAppModel() == null) {
            return;
        }
        if (bundleModel.model instanceof AdDownloadModel) {
            ((AdDownloadModel) bundleModel.model).setFunnelType(3);
        }
        JSONObject param = new JSONObject();
        try {
            param.putOpt(StringDecoder.decode(""), isInner);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendLabelEventWithJson(StringDecoder.decode(isSuccess ? "" : ""), param, bundleModel);
    }


    /**
     * Only tasks that map to an AdDownloadInfo are reported. The start time is stamped before
     * sending so that onDownloadEnd can compute the elapsed time. The info is saved after the
     * event, and any throwable is printed and swallowed.
     */
    public void onDownloadStart(DownloadInfo info) {
        AdDownloadInfo bundleModel = DownloadInfoCache.getInstance().getAdInfoByTask(info);
        if (bundleModel == null)
            return;

        try {
            JSONObject param = new JSONObject();
            DownloadJsonUtils.putDownloadBasics(info, param);
            bundleModel.setDownloadTime(System.currentTimeMillis());
            sendLabelEventWithExtra(bundleModel.getClickButtonTag(), StringDecoder.decode(""), param, bundleModel);
            DownloadStorage.getInstance().saveAdInfo(bundleModel);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Nothing is sent for a null task, a task with no AdDownloadInfo, or when the info's paused
     * flag is set. The error code, message and fail count come from the info, as last stored by
     * onDownloadFailed.
     */
    public void onDownloadEnd(DownloadInfo info, BaseException exception) {
        if (info == null)
            return;
        AdDownloadInfo bundleModel = DownloadInfoCache.getInstance().getAdInfoByTask(info);
        if (bundleModel == null)
            return;
        if (bundleModel.pausedFlag.get())
            return;
        JSONObject param = new JSONObject();
        try {
            DownloadEventHandler.fillDownloadInfo(param, info);
            param.putOpt(StringDecoder.decode(""), bundleModel.getErrorCode());
            param.putOpt(StringDecoder.decode(""), bundleModel.getErrorMessage());
            param.put(StringDecoder.decode(""), bundleModel.getFailCount());
            // The progress ratio is written only when the total size is known, which avoids
            // dividing by zero. For example, 30 of 120 bytes gives 0.25.
            if (info.getTotalBytes() > 0)
                param.put(StringDecoder.decode(""), (double) info.getCurBytes() / info.getTotalBytes());
            param.put(StringDecoder.decode(""), info.getRealStatus());
            long curTime = System.currentTimeMillis();
            // Each duration is added only when its start was recorded (greater than 0). For
            // example, a download stamped at 1000 and now 6000 gives 5000 ms.
            if (bundleModel.getDownloadTime() > 0) {
                param.put(StringDecoder.decode(""), curTime - bundleModel.getDownloadTime());
            }
            if (bundleModel.getLastClickTime() > 0) {
                param.put(StringDecoder.decode(""), curTime - bundleModel.getLastClickTime());
            }
            // Yes/no fields use 1 for true and 2 for false, as elsewhere in this class.
            param.put(StringDecoder.decode(""), bundleModel.isFirstDownload() ? 1 : 2);
            param.put(StringDecoder.decode(""), NotificationPermissionDialog.isPermissionGranted() ? 1 : 2);
            param.put(StringDecoder.decode(""), bundleModel.resumed.get() ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendLabelEventWithExtra(bundleModel.getClickButtonTag(), StringDecoder.decode(""), param, bundleModel);
    }


    /**
     * isInner goes into the id slot of sendEventInternal, so a positive value replaces the
     * bundle's extra value. The event source of 0 is reported as 2.
     */
    public void sendEventByType(String label, int isInner, AdDownloadBundle bundle) {
        sendEventInternal(null, label, null, isInner, 0, bundle);
    }


    /**
     * Prefers the cached AdDownloadInfo for the id. Otherwise it builds a bundle, which
     * sendEventInternal drops if that bundle is invalid.
     */
    public void sendEventByDownloadId(String label, long id) {
        AdDownloadInfo info2 = DownloadInfoCache.getInstance().getAdInfoById(id);
        if (info2 != null) {
            sendLabelOnlyEvent(label, info2);
        } else {
            AdDownloadBundle bundle = DownloadInfoCache.getInstance().buildBundle(id);
            sendLabelOnlyEvent(label, bundle);
        }
    }


    /**
     * Wraps the caller's model, config and controller in a new bundle keyed by the model's id,
     * rather than looking one up in the cache.
     */
    public void sendEventForModel(String label, @NonNull DownloadModel downloadModel, @NonNull DownloadEventConfig downloadEventConfig, @NonNull DownloadController downloadController) {
        AdDownloadBundle downloadBundle = new AdDownloadBundle(downloadModel.getId(), downloadModel, downloadEventConfig, downloadController);
        sendLabelOnlyEvent(label, downloadBundle);
    }


    /**
     * Sends the label with no extra parameters, through the same path as sendExtraEvent.
     */
    public void sendAdEvent(String label, LossReasonMapper bundle) {
        sendExtraEvent(label, (JSONObject) null, bundle);
    }


    public void sendLabelEvent(String tag, String label, LossReasonMapper bundle) {
        sendLabelEventWithExtra(tag, label, null, bundle);
    }


    /**
     * Shared path for most senders: no id override and event source 0, which becomes 2.
     */
    public void sendLabelEventWithExtra(String tag, String label, JSONObject param, LossReasonMapper bundle) {
        sendEventInternal(tag, label, param, 0, 0, bundle);
    }


    /**
     * Uses the same lookup order as sendEventByDownloadId, but an invalid built bundle is logged
     * here and never reaches sendEventInternal.
     */
    public void sendExtraEventById(String label, JSONObject param, long downloadId) {
        AdDownloadInfo info2 = DownloadInfoCache.getInstance().getAdInfoById(downloadId);
        if (info2 != null) {
            sendExtraEvent(label, param, info2);
        } else {
            AdDownloadBundle bundle = DownloadInfoCache.getInstance().buildBundle(downloadId);
            if (bundle.isInvalid()) {
                ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
                return;
            }
            sendExtraEvent(label, param, bundle);
        }
    }


    /**
     * The tag argument is not used as the event tag. It is stored under a fixed key in a small
     * JSON, which is merged with param, and the event then goes out with a fixed tag and a fixed
     * label.
     */
    public void sendExtraEvent(String tag, JSONObject param, LossReasonMapper bundle) {
        JSONObject eventExtraJson = new JSONObject();
        IntentUtils.safePut(eventExtraJson, StringDecoder.decode(""), tag);
        sendLabelEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""), IntentUtils.mergeJson(param, eventExtraJson), bundle);

    }


    /**
     * Uses the info's own click-button tag and a fixed label.
     */
    public void sendJsonEvent(JSONObject param, @NonNull AdDownloadInfo info2) {
        sendLabelEventWithExtra(info2.getClickButtonTag(), StringDecoder.decode(""), param, info2);
    }

    /**
     * Passes no DownloadInfo, so status 5 sends no installed-app or size data.
     */
    public void sendStatusEventById(long downloadId, int status) {
        sendStatusEvent(downloadId, status, null);
    }

    public void sendLabelOnlyEvent(String label, LossReasonMapper bundle) {
        sendLabelEvent(null, label, bundle);
    }

    public void sendLabelEventWithJson(String label, JSONObject param, LossReasonMapper bundle) {
        sendLabelEventWithExtra(null, label, param, bundle);
    }


    /**
     * Nothing is sent for a null task or while the paused flag is set. A task with no
     * AdDownloadInfo is logged and skipped. The exception's code and message are copied into the
     * info so that a later onDownloadEnd can report them.
     */
    public void onDownloadFailed(DownloadInfo downloadInfo, BaseException exception) {
        if (downloadInfo == null)
            return;
        AdDownloadInfo bundleModel = DownloadInfoCache.getInstance().getAdInfoByTask(downloadInfo);
        if (bundleModel == null) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
            return;
        }
        if (bundleModel.pausedFlag.get())
            return;
        JSONObject param = new JSONObject();
        try {
            DownloadJsonUtils.putDownloadBasics(downloadInfo, param);
            DownloadEventHandler.fillDownloadInfo(param, downloadInfo);
            if (exception != null) {
                param.putOpt(StringDecoder.decode(""), exception.getErrorCode());
                param.putOpt(StringDecoder.decode(""), exception.getErrorMessage());
                bundleModel.setErrorCode(exception.getErrorCode());
                bundleModel.setErrorMessage(exception.getErrorMessage());

            }
            // Incremented before it is written, so the count sent includes this failure. For
            // example, a count of 0 is reported as 1.
            bundleModel.incrementFailCount();

            param.put(StringDecoder.decode(""), bundleModel.getFailCount());
            if (downloadInfo.getTotalBytes() > 0)
                param.put(StringDecoder.decode(""), (double) downloadInfo.getCurBytes() / downloadInfo.getTotalBytes());
            param.put(StringDecoder.decode(""), bundleModel.resumed.get() ? 1 : 2);
            DownloadJsonUtils.putAdModel(bundleModel, param);
            param.put(StringDecoder.decode(""), bundleModel.isFirstDownload() ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendLabelEventWithExtra(bundleModel.getClickButtonTag(), StringDecoder.decode(""), param, bundleModel);
        // Saved after sending, so the updated error fields and fail count persist past this call.
        DownloadStorage.getInstance().saveAdInfo(bundleModel);
    }

    /*---------------------------------- SINGLETON IMPL START ----------------------------------------*/

    public static class InstanceHolder {

        /**
         * Created when the class is initialised, which the JVM runs once. Every caller therefore
         * gets this same instance.
         */
        public static AdEventReporter instance = new AdEventReporter();

        public static AdEventReporter getInstance() {
            return instance;
        }

    }

/*---------------------------------- SINGLETON IMPL END ----------------------------------------*/

}
