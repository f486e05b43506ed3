/*
 * Routes ad download requests either through a confirmation dialog or through URI handling that
 * may open an app, follow a deep link or start a download. The model, event config and controller
 * for a request are cached in DownloadInfoCache under the model id. startDownload,
 * continueDownload, handleDownloadAction and handleDownloadClick later look them up by that id and
 * hand them to the AppDownloadManager in downloadHelper. Missing configs are filled from the
 * static factory methods or from the cached AdDownloadInfo. The public dialog and URI entry points
 * run their work through SafeRunner.
 */
package com.ss.android.downloadlib;

import app.widget.core.StringDecoder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.util.UriUtils;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.SimpleDownloadController;
import com.ss.android.download.api.download.SimpleDownloadEventConfig;
import com.ss.android.download.api.model.AlertDialogInfo;
import com.ss.android.downloadad.api.AdDownloadService;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.AddDownloadHelper;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.DownloadResult;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.downloadlib.addownload.compliance.DownloadComplianceManager;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.jump.DownloadLogger;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.downloadlib.control.DownloadRouter;
import com.ss.android.downloadlib.safety.SafeRunner;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

/**
 * Ad download entry point: download dialogs, deep links and download control.
 */
public class AdDownloadHandler implements AdDownloadService {

    /**
     * Passed as the tag to DownloadLogger.log when createDownloadDialog is about to show its
     * dialog.
     */
    public static String logTag = "";
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    public static volatile AdDownloadHandler sInstance = null;
    /**
     * Resolved once, when the singleton is constructed, from whatever context DownloadContext
     * holds at that moment.
     */
    public AppDownloadManager downloadHelper = AppDownloadManager.getInstance(DownloadContext.getContext());

    /**
     * Singleton instance getter with thread-safe lazy initialization.
     */
    public static AdDownloadHandler getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two racing threads from each creating an instance.
        if (sInstance == null) {
            synchronized (AdDownloadHandler.class) {
                if (sInstance == null) {
                    sInstance = new AdDownloadHandler();
                }
            }
        }
        return sInstance;
    }

    /**
     * Creates an ad download controller using download mode 2 or 0.
     */
    public static DownloadController createAdDownloadController(boolean useMode2) {
        // Every controller built here shares link mode 0, back dialog on, multiple download off
        // and the new web view off; only the download mode varies.
        AdDownloadController.Builder builder = new AdDownloadController.Builder()
                .setLinkMode(0)
                .setIsEnableBackDialog(true)
                .setIsEnableMultipleDownload(false)
                .setShouldUseNewWebView(false);
        // handleUri asks for mode 2 on most of its paths, while createDefaultDownloadController
        // passes false and so gets mode 0.
        if (useMode2) {
            builder.setDownloadMode(2);
        } else {
            builder.setDownloadMode(0);
        }
        return builder.build();
    }

    /**
     * Creates default download controller for ad scenarios.
     */
    public static DownloadController createDefaultDownloadController() {
        return createAdDownloadController(false);
    }

    /**
     * Creates the default ad event configuration.
     */
    public static DownloadEventConfig createDefaultEventConfig() {
        // Tags and labels come from decoded keys; scene 1, click events off, no-charge click
        // events on and V3 events off are fixed for the default config.
        return new AdDownloadEventConfig.Builder()
                .setClickButtonTag(StringDecoder.decode(""))
                .setClickItemTag(StringDecoder.decode(""))
                .setClickStartLabel(StringDecoder.decode(""))
                .setClickPauseLabel(StringDecoder.decode(""))
                .setClickContinueLabel(StringDecoder.decode(""))
                .setClickInstallLabel(StringDecoder.decode(""))
                .setClickOpenLabel(StringDecoder.decode(""))
                .setStorageDenyLabel(StringDecoder.decode(""))
                .setDownloadScene(1)
                .setIsEnableClickEvent(false)
                .setIsEnableNoChargeClickEvent(true)
                .setIsEnableV3Event(false)
                .build();
    }

    /**
     * Internal method to handle URI-based download/deeplink operations.
     * @param context Application context
     * @param uri Target URI
     * @param downloadModel Download model
     * @param eventConfig Event configuration
     * @param controller Download controller
     * @param buttonClickListener Button click listener
     * @return true if handled, false otherwise
     */
    private boolean handleUri(Context context, Uri uri, DownloadModel downloadModel,
                              DownloadEventConfig eventConfig, DownloadController controller,
                              IDownloadButtonClickListener buttonClickListener) {
        // Unsupported schemes return false before anything is read or cached.
        if (!UriUtils.isSupportedScheme(uri)) {
            return false;
        }
        // A global setting equal to 1 turns URI handling off entirely; any other value lets it
        // continue.
        int handleResult = DownloadContext.getSettings().optInt(StringDecoder.decode(""));
        if (handleResult == 1) {
            return false;
        }
        // A null caller context is replaced with the global context so the jump helpers always get
        // a context.
        if (context == null) {
            context = DownloadContext.getContext();
        }
        // The package name read from the URI is used both as the jump target and to overwrite the
        // model's package name below.
        String packageName = UriUtils.resolveUriParam(uri);
        // Without a model only a plain open is attempted; result type 5 counts as handled, the
        // same type treated as success further down.
        if (downloadModel == null) {
            int resultStatus = com.ss.android.downloadlib.jump.AppJumpHelper.openUrl(context, packageName).getType();
            return resultStatus == 5;
        }
        // Only an AdDownloadModel takes the package name, and only when the URI yielded a
        // non-empty one.
        if (!TextUtils.isEmpty(packageName) && downloadModel instanceof AdDownloadModel) {
            ((AdDownloadModel) downloadModel).setPackageName(packageName);
        }
        // A caller's controller is forced to mode 2. With no controller, an AdDownloadModel with
        // an empty URL adopts the URI as its download URL and gets a mode-2 controller. A URL
        // without the decoded prefix gets the default mode-0 controller, and any other URL gets
        // mode 2.
        DownloadController effectiveController = controller;
        if (effectiveController != null) {
            effectiveController.setDownloadMode(2);
        } else if (downloadModel instanceof AdDownloadModel &&
                TextUtils.isEmpty(downloadModel.getDownloadUrl())) {
            ((AdDownloadModel) downloadModel).setDownloadUrl(uri.toString());
            effectiveController = createAdDownloadController(true);
        } else if (!downloadModel.getDownloadUrl().startsWith(StringDecoder.decode(""))) {
            effectiveController = createDefaultDownloadController();
        } else {
            effectiveController = createAdDownloadController(true);
        }
        // The bundle is keyed by the model id, and a null event config is replaced with the
        // default one.
        AdDownloadBundle task = new AdDownloadBundle(downloadModel.getId(), downloadModel,
                IntentUtils.firstNonNullConfig(eventConfig, (DownloadEventConfig) createDefaultEventConfig()),
                effectiveController);
        // All three parts are cached before any jump attempt, so later id-based calls such as
        // hasDownload or startDownload find them even when the jump fails.
        DownloadInfoCache.getInstance().putDownloadModel(task.model);
        DownloadInfoCache.getInstance().putEventConfig(task.id, task.eventConfig);
        DownloadInfoCache.getInstance().putController(task.id, task.controller);
        // A deep link is tried only for ad models when a default setting equals 1; if it opens,
        // the method returns true without sending the event or running the strategy open.
        if (IntentUtils.isAdModel(downloadModel) &&
                DownloadSettings.getDefault().getIntDefault(StringDecoder.decode("")) == 1) {
            if (DownloadRouter.tryOpenDeepLink(task)) {
                return true;
            }
        }
        // The extra JSON holds the URI and a flag of 1 for the label event sent before the jump;
        // the failure branch reuses it and adds the error code.
        JSONObject extra = new JSONObject();
        IntentUtils.putSafely(extra, StringDecoder.decode(""), uri.toString());
        IntentUtils.putSafely(extra, StringDecoder.decode(""), 1);
        AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), extra, task);
        // The result message becomes the action key, with a decoded default used when the message
        // is empty.
        DownloadResult statusResult = com.ss.android.downloadlib.jump.AppJumpHelper.openByStrategy(context, task, packageName);
        String actionKey = IntentUtils.firstNonEmpty(statusResult.getMessage(), StringDecoder.decode(""));
        // Type 5 goes to handleInstall and returns true. Type 6 reports the failure, notifies the
        // listener and returns false. Every other type returns true.
        if (statusResult.getType() == 5) {
            DownloadRouter.handleInstall(actionKey, extra, task, true);
            return true;
        } else if (statusResult.getType() == 6) {
            IntentUtils.putSafely(extra, StringDecoder.decode(""), statusResult.getCode());
            AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), extra, task);
            // The compliance-failure callback runs only when hasClickListener accepts this model
            // and listener pair.
            if (AddDownloadHelper.hasClickListener(downloadModel, buttonClickListener)) {
                buttonClickListener.handleMarketFailedComplianceDialog();
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean hasDownload(long downloadId) {
        // True when either a plain model or ad info is cached for the id; createDownloadDialog
        // uses this to skip the dialog for known downloads.
        return DownloadInfoCache.getInstance().getDownloadModel(downloadId) != null ||
                DownloadInfoCache.getInstance().getAdInfoById(downloadId) != null;
    }

    @Override
    public Dialog showDownloadDialog(Context context, String eventTag, boolean dialogDisable,
                                     @NonNull DownloadModel model, DownloadEventConfig eventConfig,
                                     DownloadController controller,
                                     DownloadStatusChangeListener listener, int downloadType) {
        // donotShowAgain is false here, so an already-known download is restarted through
        // startDownload rather than continueDownload.
        return showDownloadDialogWithFlag(context, eventTag, dialogDisable, model, eventConfig,
                controller, listener, downloadType, false);
    }

    @Override
    public Dialog showDownloadDialogWithListener(Context context, String eventTag,
                                                 boolean dialogDisable,
                                                 @NonNull DownloadModel model,
                                                 DownloadEventConfig eventConfig,
                                                 DownloadController controller,
                                                 DownloadStatusChangeListener listener,
                                                 int downloadType,
                                                 IDownloadButtonClickListener buttonClickListener) {
        // Keeps the button listener but fixes donotShowAgain to false.
        return showDownloadDialogFull(context, eventTag, dialogDisable, model, eventConfig,
                controller, listener, downloadType, false, buttonClickListener);
    }

    public Dialog showDownloadDialogWithFlag(Context context, String eventTag, boolean dialogDisable,
                                             @NonNull DownloadModel model, DownloadEventConfig eventConfig,
                                             DownloadController controller,
                                             DownloadStatusChangeListener listener, int downloadType,
                                             boolean donotShowAgain) {
        // No button listener is passed, so compliance and send callbacks have none to notify.
        return showDownloadDialogFull(context, eventTag, dialogDisable, model, eventConfig,
                controller, listener, downloadType, donotShowAgain, null);
    }

    /**
     * Runs createDownloadDialog through SafeRunner.
     *
     * @return Dialog instance; may be null.
     */
    public Dialog showDownloadDialogFull(final Context context, final String eventTag,
                                         final boolean dialogDisable,
                                         @NonNull final DownloadModel model,
                                         final DownloadEventConfig eventConfig,
                                         final DownloadController controller,
                                         final DownloadStatusChangeListener listener,
                                         final int downloadType,
                                         final boolean donotShowAgain,
                                         IDownloadButtonClickListener buttonClickListener) {
        // The returned dialog is null on every early exit of createDownloadDialog, including when
        // the confirmation dialog is skipped.
        return SafeRunner.run(new SafeRunner.Task<Dialog>() {
            @Override
            public Dialog call() {
                return createDownloadDialog(context, eventTag, dialogDisable, model, eventConfig,
                        controller, listener, downloadType, donotShowAgain, buttonClickListener);
            }
        });
    }

    /**
     * Starts the stored download with the given configs, or falls back to startDownload
     * when they are missing or placeholder types.
     */
    public void continueDownload(long id, DownloadEventConfig eventConfig, DownloadController controller) {
        // A cached plain model is preferred; failing that, the ad info is converted into a model.
        DownloadModel adDownloadModel = DownloadInfoCache.getInstance().getDownloadModel(id);
        AdDownloadInfo downloadAdInfo = DownloadInfoCache.getInstance().getAdInfoById(id);
        if (adDownloadModel == null && downloadAdInfo != null) {
            adDownloadModel = downloadAdInfo.toAdDownloadModel();
        }
        // If neither is cached the call does nothing.
        if (adDownloadModel == null) {
            return;
        }
        // The caller's configs are used only when both are non-null and neither is a Simple
        // placeholder type. The caller's event config has its scene set to 1 in place.
        if (eventConfig != null && controller != null
                && !(eventConfig instanceof SimpleDownloadEventConfig)
                && !(controller instanceof SimpleDownloadController)) {
            eventConfig.setDownloadScene(1);
            // Action code 2 is sent with the model's URL and the id, the same code every start
            // path in this class uses.
            downloadHelper.sendEvent(adDownloadModel.getDownloadUrl(), id,
                    2, eventConfig, controller);
        } else {
            // Otherwise the configs are rebuilt from the cache by startDownload.
            startDownload(id);
        }
    }

    /**
     * Starts the stored download, filling in missing configs from the ad info or the defaults.
     */
    public void startDownload(long id) {
        DownloadModel downloadModel = DownloadInfoCache.getInstance().getDownloadModel(id);
        AdDownloadInfo downloadAdInfo = DownloadInfoCache.getInstance().getAdInfoById(id);
        if (downloadModel == null && downloadAdInfo != null) {
            downloadModel = downloadAdInfo.toAdDownloadModel();
        }
        if (downloadModel == null) {
            return;
        }
        // Cached configs of the Simple placeholder types are discarded so they get replaced below.
        DownloadEventConfig config = DownloadInfoCache.getInstance().getEventConfig(id);
        DownloadController controller = DownloadInfoCache.getInstance().getController(id);
        if (config instanceof SimpleDownloadEventConfig) {
            config = null;
        }
        if (controller instanceof SimpleDownloadController) {
            controller = null;
        }
        // Without ad info, the static defaults fill the gaps. With ad info, the event config
        // copies its button tag, refer and V3 flag, and the controller comes from the ad info.
        if (downloadAdInfo == null) {
            if (config == null) {
                config = createDefaultEventConfig();
            }
            if (controller == null) {
                controller = createDefaultDownloadController();
            }
        } else {
            if (config == null) {
                config = new AdDownloadEventConfig.Builder()
                        .setClickButtonTag(downloadAdInfo.getClickButtonTag())
                        .setRefer(downloadAdInfo.getRefer())
                        .setIsEnableV3Event(downloadAdInfo.isEnableV3Event())
                        .setIsEnableClickEvent(false)
                        .setClickStartLabel(StringDecoder.decode(""))
                        .setClickPauseLabel(StringDecoder.decode(""))
                        .setClickContinueLabel(StringDecoder.decode(""))
                        .setClickInstallLabel(StringDecoder.decode(""))
                        .setStorageDenyLabel(StringDecoder.decode(""))
                        .build();
            }
            if (controller == null) {
                controller = downloadAdInfo.toAdDownloadController();
            }
        }
        // Every branch above leaves config non-null, so scene 1 is always set before the send.
        config.setDownloadScene(1);
        downloadHelper.sendEvent(downloadModel.getDownloadUrl(), id,
                2, config, controller);
    }

    /**
     * Passes a download action for the stored model's URL to the download manager.
     *
     * @return true if a model is stored for the id; false otherwise.
     */
    @Override
    public boolean handleDownloadAction(long id, int linkMode) {
        // Only the plain model cache is consulted, so an id known only through ad info returns
        // false here.
        DownloadModel adDownloadModel = DownloadInfoCache.getInstance().getDownloadModel(id);
        if (adDownloadModel != null) {
            // linkMode is forwarded together with the model's URL.
            downloadHelper.setDownloadStatus(adDownloadModel.getDownloadUrl(), linkMode);
            return true;
        }
        return false;
    }

    /**
     * Hands the stored model for the id to the download manager together with the listener,
     * preferring the ad info over the plain model.
     *
     * @return true if a model was found; false otherwise.
     */
    @Override
    public boolean handleDownloadClick(Context context, long id, String eventTag,
                                       DownloadStatusChangeListener statusChangeListener, int downloadScene) {
        // Ad info takes precedence; its converted model is started instead of any cached plain
        // model.
        AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoById(id);
        if (adInfo != null) {
            downloadHelper.startDownload(context, downloadScene, statusChangeListener, adInfo.toAdDownloadModel());
            return true;
        }
        DownloadModel model = DownloadInfoCache.getInstance().getDownloadModel(id);
        if (model != null) {
            downloadHelper.startDownload(context, downloadScene, statusChangeListener, model);
            return true;
        }
        return false;
    }

    /**
     * Tries to open the URI or to download it.
     *
     * @return true if jump or download processing was handled; false if no action was performed.
     */
    @Override
    public boolean handleDownloadUri(Context context, Uri uri, DownloadModel downloadModel,
                                     DownloadEventConfig downloadEventConfig, DownloadController downloadController) {
        // Same as the listener variant with no button listener.
        return handleDownloadUriWithListener(context, uri, downloadModel, downloadEventConfig,
                downloadController, null);
    }

    /**
     * Tries to open the URI or to download it, running through SafeRunner.
     *
     * @return true if jump or download processing was handled; false if no action was performed.
     */
    @Override
    public boolean handleDownloadUriWithListener(final Context context, final Uri uri,
                                                 final DownloadModel downloadModel,
                                                 final DownloadEventConfig downloadEventConfig,
                                                 final DownloadController downloadController,
                                                 final IDownloadButtonClickListener buttonClickListener) {
        Boolean result = SafeRunner.run(new SafeRunner.Task<Boolean>() {
            @Override
            public Boolean call() {
                return handleUri(context, uri, downloadModel, downloadEventConfig,
                        downloadController, buttonClickListener);
            }
        });
        // A null result from SafeRunner is reported as false.
        return result != null && result.booleanValue();
    }

    public Dialog createDownloadDialog(Context context, String eventTag,
                                       boolean dialogDisable,
                                       final DownloadModel model, DownloadEventConfig eventConfig,
                                       DownloadController controller,
                                       DownloadStatusChangeListener listener,
                                       int downloadType,
                                       boolean donotShowAgain,
                                       IDownloadButtonClickListener buttonClickListener) {
        // For an id already cached, no dialog is built and null is returned. donotShowAgain
        // chooses continueDownload with the given configs; otherwise startDownload uses the cached
        // ones.
        boolean duplicateDownloadAvoid = hasDownload(model.getId());
        if (duplicateDownloadAvoid) {
            long downloadId = model.getId();
            if (donotShowAgain) {
                continueDownload(downloadId, eventConfig, controller);
            } else {
                startDownload(downloadId);
            }
            return null;
        }
        // A null context or an empty download URL returns null without starting anything.
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(model.getDownloadUrl())) {
            return null;
        }
        // This call runs before the dialog decision, so it happens whether or not the user later
        // confirms.
        downloadHelper.startDownload(context, downloadType, listener, model);
        // Null configs are replaced with defaults, and the scene is set to 1 on the config that
        // will be sent.
        final DownloadEventConfig mEventConfig = IntentUtils.firstNonNullConfig(eventConfig,
                (DownloadEventConfig) createDefaultEventConfig());
        final DownloadController mDownloadController = IntentUtils.firstNonNullController(controller,
                (DownloadController) createDefaultDownloadController());
        mEventConfig.setDownloadScene(1);
        // The dialog is skipped when a global setting equals 1 or the caller passed dialogDisable.
        boolean skipDialog = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 0) == 1 | dialogDisable;
        // The compliance path applies only when the controller allows the compliance dialog and
        // the compliance manager accepts this model.
        boolean complianceDialog = mDownloadController.enableShowComplianceDialog() &&
                DownloadComplianceManager.getInstance().shouldShowCompliance(model);
        // compliance-checked models and disabled dialogs start without the confirmation dialog
        if (complianceDialog || skipDialog) {
            // Sends action 2 directly, passing the button listener, and returns null because no
            // dialog is shown.
            downloadHelper.sendEventWithListener(model.getDownloadUrl(), model.getId(),
                    2, mEventConfig, mDownloadController, buttonClickListener);
            return null;
        }
        DownloadLogger.log(logTag, StringDecoder.decode("") + model.getDownloadUrl(), null);
        // The dialog is titled with the model name. Confirming sends action 2, reports an event
        // and dismisses. Declining reports and dismisses, and cancelling only reports.
        Dialog dialog = DownloadContext.getUiFactory().showAlertDialog(new AlertDialogInfo.AlertBuilder(context)
                .setTitle(model.getName())
                .setMessage(StringDecoder.decode(""))
                .setPositiveText(StringDecoder.decode(""))
                .setNegativeText(StringDecoder.decode(""))
                .setListener(new AlertDialogInfo.DialogActionListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialogInterface) {
                        downloadHelper.sendEvent(model.getDownloadUrl(),
                                model.getId(),
                                2, mEventConfig, mDownloadController);
                        AdEventReporter.getInstance().sendEventForModel(StringDecoder.decode(""), model, mEventConfig, mDownloadController);
                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialogInterface) {
                        AdEventReporter.getInstance().sendEventForModel(StringDecoder.decode(""), model, mEventConfig, mDownloadController);
                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        AdEventReporter.getInstance().sendEventForModel(StringDecoder.decode(""), model, mEventConfig, mDownloadController);
                    }
                }).setType(0).build());
        // This event is reported as soon as the dialog is shown, before the user responds.
        AdEventReporter.getInstance().sendEventForModel(StringDecoder.decode(""), model, mEventConfig, mDownloadController);
        return dialog;
    }

}
