/*
 * Routes ad download clicks, starts and resumes to an app open, a deep link or an install path,
 * and reports each outcome as analytics events. Three entry methods first try the ad's open url
 * and, on result type 2, retry by package name; the final result type then selects handleOpen,
 * handleAction or a status report. handleOpen and handleAction may defer confirmation to a resume
 * check or notify the app-link listener at once. handleInstall also records the ad in the shared
 * info cache and passes it to the download helper. One JSONObject is passed through each flow, so
 * later steps add to fields written earlier.
 */
package com.ss.android.downloadlib.control;

import app.widget.core.StringDecoder;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.download.api.model.DeepLink;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.AdDownloadHelper;
import com.ss.android.downloadlib.addownload.AddDownloadHelper;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.DownloadResult;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.event.EventStore;
import com.ss.android.downloadlib.jump.AdLogger;
import com.ss.android.downloadlib.jump.DownloadJsonUtils;
import com.ss.android.downloadlib.jump.AppJumpHelper;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.socialbase.downloader.notification.NotificationDispatcher;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

public class DownloadRouter {

    public static final String LOG_TAG = "";

    /**
     * An ad counts as registered only when the shared cache holds info for its id.
     */
    public static boolean isNotRegistered(long adId) {
        AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoById(adId);
        return adInfo == null;
    }

    // A click event is sent only for result types 5 and 7.
    public static boolean handleWithStatus(@NonNull AdDownloadBundle downloadTask, int direct) {
        JSONObject logJson = new JSONObject();
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), downloadTask.getDownloadScene());

        AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), logJson, downloadTask);

        // openByStrategy picks the open route for the package. Its type chooses the branch below,
        // and its message, when non-empty, becomes the deep link string passed on.
        DownloadResult result = AppJumpHelper.openByStrategy(DownloadContext.getContext(), downloadTask, downloadTask.model.getPackageName());
        // When the result message is empty, the deep link falls back to a fixed decoded string.
        final String deepLink = IntentUtils.firstNonEmpty(new String[]{result.getMessage(), StringDecoder.decode("")});
        switch (result.getType()) {
            // Type 5 hands off to handleInstall with hasJson true, so the install label event is
            // sent before the click event below.
            case 5: {
                handleInstall(deepLink, logJson, downloadTask, true);
                break;
            }
            // Type 6 writes the result code and scene into the same logJson, reports them, and
            // returns false without a click event.
            case 6: {
                IntentUtils.putSafely(logJson, StringDecoder.decode(""), result.getCode());
                IntentUtils.putSafely(logJson, StringDecoder.decode(""), downloadTask.getDownloadScene());
                AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), logJson, downloadTask);
                return false;
            }
            case 7: {
                break;
            }
            default: {
                return false;
            }
        }
        AdEventReporter.getInstance().sendClickEvent(downloadTask.id, direct);
        return true;
    }

    // Tries the open url first, then the package name; returns whether result type 1 or 3 was handled.
    public static boolean tryOpenDeepLink(@NonNull AdDownloadBundle downloadTask) {
        DeepLink deepLink = downloadTask.model.getDeepLink();
        // A missing deep link leaves openUrl null, so only the package-name attempt can succeed
        // and no failure is reported for the url.
        String openUrl = deepLink == null ? null : deepLink.getOpenUrl();
        JSONObject logJson = DownloadJsonUtils.putAdInfo(new JSONObject(), downloadTask);
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), StringDecoder.decode(""));
        AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), logJson, downloadTask);

        DownloadResult result = AppJumpHelper.openDownloadFallback(openUrl, downloadTask);
        // A type 2 result from the url attempt triggers a second try by package name. The failure
        // is reported only when there was a url to try, and the second result replaces the first.
        if (result.getType() == 2) {
            if (!TextUtils.isEmpty(openUrl)) {
                reportStatus(StringDecoder.decode(""), result, logJson, downloadTask);
            }

            result = AppJumpHelper.openWithFallback(DownloadContext.getContext(), downloadTask.model.getPackageName(), downloadTask);
        }

        boolean hasHandle = false;

        int direct = 0;
        // An ad absent from the cache, with this setting at 1, gets funnel type 4 and an immediate
        // click event with 0. Setting direct to 1 then suppresses the later click with 2, so each
        // call sends at most one click event.
        if (isNotRegistered(downloadTask.id) && DownloadContext.getSettings().optInt(StringDecoder.decode("")) == 1) {
            if (downloadTask.model instanceof AdDownloadModel) {
                ((AdDownloadModel) downloadTask.model).setFunnelType(4);
            }
            direct = 1;
            AdEventReporter.getInstance().sendClickEvent(downloadTask.id, 0);
        }

        // Only types 3 and 1 count as handled. Type 4 is reported and any other type is logged as
        // a warning, and both of those paths return false.
        switch (result.getType()) {
            case 3: {
                hasHandle = true;
                handleAction(StringDecoder.decode(""), logJson, downloadTask);
                break;
            }
            case 1: {
                handleOpen(StringDecoder.decode(""), logJson, downloadTask);
                hasHandle = true;
                break;
            }
            case 4: {
                sendStatusEvent(StringDecoder.decode(""), result, logJson, downloadTask);
                break;
            }
            default: {
                ExceptionLogger.getInstance().logWarning(StringDecoder.decode(""));
                break;
            }
        }
        // Example: the call is handled, there was no earlier direct click, option one is on and no
        // event is stored for this id and log extra, so a click event with 2 is sent. With option
        // two on, it is sent whatever events are stored.
        if (hasHandle && direct == 0 && ((EventStore.getInstance().isOptionOneEnabled()
                && !EventStore.getInstance().hasEvent(downloadTask.id, downloadTask.model.getLogExtra()))
                || EventStore.getInstance().isOptionTwoEnabled())) {
            AdEventReporter.getInstance().sendClickEvent(downloadTask.id, 2);
        }
        return hasHandle;
    }

    /**
     * Uses the same two-step open as tryOpenDeepLink with the info's own open url and package
     * name, but sends no click events and returns nothing.
     */
    public static void handleDownloadClick(@NonNull AdDownloadInfo downloadInfo2) {
        String openUrl = downloadInfo2.getOpenUrl();
        JSONObject logJson = DownloadJsonUtils.putAdInfo(new JSONObject(), downloadInfo2);
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), StringDecoder.decode(""));
        AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), logJson, downloadInfo2);

        DownloadResult result = AppJumpHelper.openDownloadFallback(openUrl, downloadInfo2);
        if (result.getType() == 2) {
            if (!TextUtils.isEmpty(openUrl)) {
                reportStatus(StringDecoder.decode(""), result, logJson, downloadInfo2);
            }
            result = AppJumpHelper.openWithFallback(DownloadContext.getContext(), downloadInfo2.getPackageName(), downloadInfo2);
        }

        switch (result.getType()) {
            case 1: {
                handleOpen(StringDecoder.decode(""), logJson, downloadInfo2);
                break;
            }
            case 4: {
                sendStatusEvent(StringDecoder.decode(""), result, logJson, downloadInfo2);
                break;
            }
            case 3: {
                handleAction(StringDecoder.decode(""), logJson, downloadInfo2);
                break;
            }
            default: {
                ExceptionLogger.getInstance().logWarning(StringDecoder.decode(""));
                break;
            }
        }
    }

    public static void handleDownloadStart(AdDownloadInfo downloadInfo2) {
        if (downloadInfo2 == null) return;
        String openUrl = null;
        // The open url is tried only when this default setting is 1. Otherwise openUrl stays null,
        // and a type 2 first result goes to the package-name attempt without a failure report.
        if (DownloadSettings.getDefault().getIntDefault(StringDecoder.decode("")) == 1) {
            openUrl = downloadInfo2.getOpenUrl();
        }
        JSONObject logJson = DownloadJsonUtils.putAdInfo(new JSONObject(), downloadInfo2);
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), StringDecoder.decode(""));
        AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), logJson, downloadInfo2);

        DownloadResult result = AppJumpHelper.openDownloadFallback(openUrl, downloadInfo2);
        if (result.getType() == 2) {
            if (!TextUtils.isEmpty(openUrl)) {
                reportStatus(StringDecoder.decode(""), result, logJson, downloadInfo2);
            }
            result = AppJumpHelper.openWithFallback(DownloadContext.getContext(), downloadInfo2.getPackageName(), downloadInfo2);
        }

        switch (result.getType()) {
            case 1: {
                handleOpen(StringDecoder.decode(""), logJson, downloadInfo2);
                break;
            }
            case 4: {
                sendStatusEvent(StringDecoder.decode(""), result, logJson, downloadInfo2);
                break;
            }
            case 3: {
                handleAction(StringDecoder.decode(""), logJson, downloadInfo2);
                break;
            }
            default: {
                ExceptionLogger.getInstance().logWarning(StringDecoder.decode(""));
                break;
            }
        }
    }

    /**
     * Returns true only when the open succeeds as type 1 or 3; every early exit and every other
     * type returns false.
     */
    public static boolean handleResume(String openUrl, @NonNull AdDownloadInfo downloadInfo2) {
        if (!AddDownloadHelper.isActiveStatus(downloadInfo2.getDownloadStatus())) {
            return false;
        }
        // The openUrl parameter takes part only in this gate; the open below uses the info's own
        // open url and package name. Once the gate passes, the notification for the info's source
        // id is removed and cancelled, even if the open then fails.
        if (!TextUtils.isEmpty(downloadInfo2.getOpenUrl())
                || !TextUtils.isEmpty(openUrl)) {
            NotificationDispatcher.getInstance().removeAndCancel(downloadInfo2.getSource());
        } else {
            return false;
        }
        JSONObject logJson = new JSONObject();
        DownloadJsonUtils.putAdInfo(logJson, downloadInfo2);
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), StringDecoder.decode(""));
        // This label event is sent without logJson; the object built above is only passed on to
        // the result handlers.
        AdEventReporter.getInstance().sendLabelOnlyEvent(StringDecoder.decode(""), downloadInfo2);
        DownloadResult result = AppJumpHelper.openDownloadTarget(downloadInfo2, downloadInfo2.getOpenUrl(), downloadInfo2.getPackageName());
        switch (result.getType()) {
            case 1: {
                handleOpen(StringDecoder.decode(""), logJson, downloadInfo2);
                return true;
            }
            case 3: {
                handleAction(StringDecoder.decode(""), logJson, downloadInfo2);
                return true;
            }
            case 2: {
                reportStatus(StringDecoder.decode(""), result, logJson, downloadInfo2);
                return false;
            }
            case 4: {
                sendStatusEvent(StringDecoder.decode(""), result, logJson, downloadInfo2);
                return false;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Writes the tag, result code and scene into the caller's logJson itself, then sends it;
     * reportStatus below follows the same steps.
     */
    public static void sendStatusEvent(String eventTag, @NonNull DownloadResult result, @NonNull JSONObject logJson, @NonNull LossReasonMapper model) {
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), eventTag);
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), result.getCode());
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), model.getDownloadScene());

        AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), logJson, model);
    }

    public static void reportStatus(String eventTag, @NonNull DownloadResult result, @NonNull JSONObject logJson, @NonNull LossReasonMapper model) {
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), eventTag);
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), result.getCode());
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), model.getDownloadScene());

        AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), logJson, model);
    }

    /**
     * Always sends the open label event; the follow-up below runs only for four specific tags.
     */
    public static void handleOpen(final String eventTag, @NonNull final JSONObject logJson, @NonNull final LossReasonMapper model) {
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), eventTag);
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), model.getDownloadScene());
        AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), logJson, model);
        if (eventTag.equals(StringDecoder.decode("")) || eventTag.equals(StringDecoder.decode(""))
                || eventTag.equals(StringDecoder.decode("")) || eventTag.equals(StringDecoder.decode(""))) {
            // When bit 1 of the setting is set (for example 1 or 3, but not 2), the open is
            // confirmed later through the default resume check.
            if ((DownloadContext.getSettings().optInt(StringDecoder.decode("")) & 1) != 0) {
                // The flag is added before scheduling, so the result event sent from the callback
                // carries it in the same logJson object.
                IntentUtils.putSafely(logJson, StringDecoder.decode(""), 1);
                ResumeCheckScheduler.getInstance().scheduleCheckDefault(new InstallWaitCallback() {
                    @Override
                    public void onResult(boolean success) {
                        AdEventReporter.getInstance().sendLabelEventWithJson(
                                StringDecoder.decode(success ? "" : ""),
                                logJson, model);
                        if (success) {
                            // reportOpen is called only on success and gets 0 here, while
                            // handleInstall passes 2.
                            DownloadContext.getOpenMonitor().reportOpen(DownloadContext.getContext(), model.getModel(),
                                    model.getController(), model.getEventConfig(), model.getPackageName(), 0);
                        }
                    }
                });
            } else {
                // With the bit clear, the app-link listener is told at once and receives the tag
                // itself.
                DownloadContext.getAppLinkListener().onAppLink(DownloadContext.getContext(), model.getModel(),
                        model.getController(), model.getEventConfig(), model.getPackageName(), eventTag);
            }
        }
    }

    /**
     * Starts from a fresh logJson rather than one from an earlier flow; result types other than 5
     * and 6 are ignored.
     */
    public static void handleStatus(DownloadResult result, AdDownloadBundle downloadTask, boolean hasJson) {
        final String deepLink = IntentUtils.firstNonEmpty(new String[]{result.getMessage(), StringDecoder.decode("")});
        JSONObject logJson = new JSONObject();
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), StringDecoder.decode(""));
        switch (result.getType()) {
            case 5: {
                // handleInstall receives the caller's hasJson, which is false on the retry from
                // handleInstall's own callback, so the install label event is not sent again.
                handleInstall(deepLink, logJson, downloadTask, hasJson);
                break;
            }
            case 6: {
                IntentUtils.putSafely(logJson, StringDecoder.decode(""), result.getCode());
                IntentUtils.putSafely(logJson, StringDecoder.decode(""), downloadTask.getDownloadScene());
                AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), logJson, downloadTask);
                break;
            }
        }
    }

    /**
     * Any exception from the steps below is caught and logged, so callers never see it; a null
     * logJson is replaced by a new object.
     */
    public static void handleInstall(final String deepLink, @Nullable JSONObject logJson, final AdDownloadBundle downloadTask, boolean hasJson) {
        try {
            if (logJson == null)
                logJson = new JSONObject();
            IntentUtils.putSafely(logJson, StringDecoder.decode(""), deepLink);
            IntentUtils.putSafely(logJson, StringDecoder.decode(""), downloadTask.getDownloadScene());
            if (hasJson) {
                AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), logJson, downloadTask);
            }
            // Bit value 4 of the setting (for example 4 or 5, but not 1 or 2) selects a deferred
            // check in place of the immediate app-link notice.
            if ((DownloadContext.getSettings().optInt(StringDecoder.decode("")) & 4) != 0) {
                final JSONObject finalLogJson = logJson;
                ResumeCheckScheduler.getInstance().scheduleCheckWithConfig(new InstallWaitCallback() {
                    @Override
                    public void onResult(boolean success) {
                        // On a failed check, unless the deep link equals a fixed decoded value, a
                        // uri built from a fixed prefix plus the package name is opened. Its
                        // result goes back through handleStatus.
                        if (!success && !StringDecoder.decode("").equals(deepLink)) {
                            handleStatus(AppJumpHelper.openUri(
                                    DownloadContext.getContext(), Uri.parse(StringDecoder.decode("")
                                            + downloadTask.getPackageName())), downloadTask, false);
                        }
                        AdEventReporter.getInstance().sendExtraEvent(
                                StringDecoder.decode(success ? "" : ""),
                                finalLogJson, downloadTask);
                        if (success) {
                            DownloadContext.getOpenMonitor().reportOpen(DownloadContext.getContext(), downloadTask.model,
                                    downloadTask.controller, downloadTask.eventConfig, downloadTask.model.getPackageName(), 2);
                        }
                    }
                });
            } else {
                DownloadContext.getAppLinkListener().onAppLink(DownloadContext.getContext(), downloadTask.model,
                        downloadTask.controller, downloadTask.eventConfig, downloadTask.model.getPackageName(), deepLink);
            }

            // This cache update runs right after scheduling or notifying and does not wait for the
            // check result. Cached info for the package is reused when present; otherwise new info
            // is built from the task's model, event config and controller.
            AdDownloadInfo downloadInfo2 = DownloadInfoCache.getInstance().getAdInfoByPackageName(downloadTask.model.getPackageName());
            if (downloadInfo2 != null) {
                AdLogger.getInstance().logDebug(LOG_TAG, StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } else {
                AdLogger.getInstance().logDebug(LOG_TAG, StringDecoder.decode(""),
                        StringDecoder.decode(""));
                downloadInfo2 = new AdDownloadInfo(downloadTask.model, downloadTask.eventConfig, downloadTask.controller);
            }
            // These four fields are set on reused and new info alike before storing, so a reused
            // entry loses its earlier values for them.
            downloadInfo2.setDownloadVersion(2);
            downloadInfo2.setCreateTime(System.currentTimeMillis());
            downloadInfo2.setDeepLinkType(4);
            downloadInfo2.setFunnelType(2);
            DownloadInfoCache.getInstance().putAdInfo(downloadInfo2);

            AdLogger.getInstance().logDebug(LOG_TAG, StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // handleDownloadAction receives the same info object that was just stored in the
            // cache.
            AdDownloadHelper.getInstance().handleDownloadAction(downloadTask, downloadInfo2);
        } catch (Exception e) {
            String scene = StringDecoder.decode("");
            ExceptionLogger.getInstance().logError(e, scene);
        }
    }


    /**
     * Follows the same steps as handleOpen, including the four-tag gate, the bit 1 check and
     * reportOpen with 0. It is reached for result type 3 where handleOpen is reached for type 1.
     */
    public static void handleAction(final String eventTag, @NonNull final JSONObject logJson, @NonNull final LossReasonMapper model) {
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), eventTag);
        IntentUtils.putSafely(logJson, StringDecoder.decode(""), model.getDownloadScene());
        AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), logJson, model);
        if (eventTag.equals(StringDecoder.decode("")) || eventTag.equals(StringDecoder.decode(""))
                || eventTag.equals(StringDecoder.decode("")) || eventTag.equals(StringDecoder.decode(""))) {
            if ((DownloadContext.getSettings().optInt(StringDecoder.decode("")) & 1) != 0) {
                IntentUtils.putSafely(logJson, StringDecoder.decode(""), 1);
                ResumeCheckScheduler.getInstance().scheduleCheckDefault(new InstallWaitCallback() {
                    @Override
                    public void onResult(boolean success) {
                        AdEventReporter.getInstance().sendLabelEventWithJson(
                                StringDecoder.decode(success ? "" : ""),
                                logJson, model);
                        if (success) {
                            DownloadContext.getOpenMonitor().reportOpen(DownloadContext.getContext(), model.getModel(),
                                    model.getController(), model.getEventConfig(), model.getPackageName(), 0);
                        }
                    }
                });
            } else {
                DownloadContext.getAppLinkListener().onAppLink(DownloadContext.getContext(), model.getModel(),
                        model.getController(), model.getEventConfig(), model.getPackageName(), eventTag);
            }
        }
    }


}
