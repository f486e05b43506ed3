/*
 * Offers to hold a download until Wi-Fi is available, either as a Wi-Fi-only reservation or as a
 * pause reservation. reserveWifi reports whether the feature is enabled and checks the status and
 * current network. It then stores an ActionListener in a static field, plus a DeleteCallback in
 * Wi-Fi-only mode, before opening TTDelegateActivity; the getters hand these to whichever code
 * shows the prompt. Confirming starts the reservation on the current record and passes it to
 * RetryScheduler, while cancelling stops it. Both report an event and call the ConfirmCallback,
 * and each call overwrites the static listener, so only one prompt is pending at a time.
 */
package com.ss.android.downloadlib.addownload;

import app.widget.core.StringDecoder;

import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.confirm.ConfirmCallback;
import com.ss.android.downloadlib.addownload.dialog.ActionListener;
import com.ss.android.downloadlib.addownload.dialog.DeleteCallback;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.impls.RetryScheduler;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import org.json.JSONObject;

public class WifiReserveManager  {

    /**
     * Each listener clears this field first thing in onConfirm and onCancel.
     */
    public static ActionListener actionListener;
    public static DeleteCallback callback;

    public static ActionListener getActionListener() {
        return actionListener;
    }

    public static void setCallback(DeleteCallback callback2) {
        callback = callback2;
    }

    public static void setActionListener(ActionListener actionListener) {
        WifiReserveManager.actionListener = actionListener;
    }

    /**
     * Status 6 and any value outside 1 to 8 are not reservable.
     */
    public static boolean isReservableStatus(int status) {
        return status == 1 ||
                status == 2 ||
                status == 3 || status == 4 ||
                status == 5 || status == 7 ||
                status == 8;
    }

    public static boolean reserveWifi(AdDownloadInfo adInfo, DownloadInfo downloadInfo, int status, ConfirmCallback confirmCallback, boolean wifiOnlyEnabled, DeleteCallback action) {
        if (adInfo == null || downloadInfo == null) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
            return false;
        }

        int id = downloadInfo.getId();
        // wifiOnlyEnabled picks which setting decides whether the feature is on; adInfo is cast to
        // LossReasonMapper for the lookup.
        boolean enabled = wifiOnlyEnabled ? DownloadSettingsUtils.isWifiReserveEnabled((LossReasonMapper) adInfo) : DownloadSettingsUtils.isPauseReserveEnabled((LossReasonMapper) adInfo);

        JSONObject eventData = new JSONObject();
        try {
            // The enabled flag is reported before any other check, so this event is sent even when
            // the method then returns false.
            eventData.putOpt(StringDecoder.decode(""), enabled ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdEventReporter.getInstance().sendExtraEvent(
            StringDecoder.decode(wifiOnlyEnabled ? "" : ""),
            eventData,
            adInfo
        );

        // Nothing is offered when the feature is off, the status is not reservable, or Wi-Fi is
        // already connected.
        if (!enabled || !isReservableStatus(status) || DownloadUtils.isWifiConnected(DownloadContext.getContext())) {
            return false;
        }

        // In pause mode the prompt is skipped when the download is already marked for pause
        // reservation on Wi-Fi; Wi-Fi-only mode always prompts.
        if (wifiOnlyEnabled || !downloadInfo.isPauseReserveOnWifi()) {
            setActionListener(new ActionListener() {
                @Override
                public void onConfirm() {
                    setActionListener(null);
                    // The record is fetched again by id when the answer comes in, so the
                    // reservation applies to the downloader's current copy. If none exists, no
                    // reservation or event happens and only the callback runs.
                    DownloadInfo currentInfo = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(id);
                    if (currentInfo != null) {
                        currentInfo.startPauseReserveOnWifi();
                        RetryScheduler.getInstance().onDownloadError(currentInfo);
                        if (wifiOnlyEnabled) {
                            AdEventReporter.getInstance().sendAdEvent(StringDecoder.decode(""), adInfo);
                        } else {
                            AdEventReporter.getInstance().sendLabelOnlyEvent(StringDecoder.decode(""), adInfo);
                        }
                    }
                    // confirmCallback is called on both confirm and cancel, even when the record
                    // is gone, so it must not be null.
                    confirmCallback.onConfirm(adInfo);
                }

                @Override
                public void onCancel() {
                    setActionListener(null);
                    DownloadInfo currentInfo = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(id);
                    if (currentInfo != null) {
                        currentInfo.stopPauseReserveOnWifi();
                    }
                    // Unlike onConfirm, the cancel event is sent even when no record exists.
                    if (wifiOnlyEnabled) {
                        AdEventReporter.getInstance().sendAdEvent(StringDecoder.decode(""), adInfo);
                    } else {
                        AdEventReporter.getInstance().sendLabelOnlyEvent(StringDecoder.decode(""), adInfo);
                    }
                    confirmCallback.onConfirm(adInfo);
                }
            });

            // The delete callback is installed only in Wi-Fi-only mode with a non-null action; it
            // reports an event before running that action.
            if (wifiOnlyEnabled && action != null) {
                setCallback(new DeleteCallback() {
                    @Override
                    public void onCallback() {
                        AdEventReporter.getInstance().sendAdEvent(StringDecoder.decode(""), adInfo);
                        action.onCallback();
                    }
                });
            }

            if (wifiOnlyEnabled) {
                TTDelegateActivity.startAdWithMessage(adInfo, StringDecoder.decode(""));
            } else {
                TTDelegateActivity.startInstallAd(adInfo);
            }

            // True means a prompt was opened; the caller learns the answer only through
            // confirmCallback.
            return true;
        }

        return false;
    }

    public static DeleteCallback getCallback() {
        return callback;
    }
}
