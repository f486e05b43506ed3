/*
 * Shows a size-based confirmation dialog, stating the remaining size, for an ad download whose
 * total is within a per-source limit. It finds the DownloadInfo, scales current bytes by download
 * id with DownloadProgressScaler, and gives up when the sizes are unusable or the total is over
 * the limit. Results come back through the static sListener and, when a delete callback is given,
 * through sCallback. Each path clears sListener and reports an event; confirm and delete then
 * forward to the caller. It sets no flag on the info, so repeated calls can prompt again.
 */
package com.ss.android.downloadlib.addownload.confirm;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import com.ss.android.downloadlib.AppDownloadManager;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.DownloadProgressScaler;
import com.ss.android.downloadlib.addownload.dialog.ActionListener;
import com.ss.android.downloadlib.addownload.dialog.DeleteCallback;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class SizeConfirmHandler implements ConfirmHandler {
  public static ActionListener sListener;
  public static DeleteCallback sCallback;

  /**
   * The limit is in MB (default 100), multiplied into bytes as an int; a setting above 2047 wraps.
   */
  private int getMaxSizeBytes(int source) {
    final DownloadSettings downloadSettings = DownloadSettings.forId(source);
    final int   jumpInstall = downloadSettings.getInt(StringDecoder.decode(""), 100);
    return jumpInstall * 1024 * 1024;
  }

  @Override
  public boolean showConfirmDialog(final AdDownloadInfo info2, final int action,
                                   final ConfirmCallback confirmCallback,
                                   final DeleteCallback callback) {
    if (info2 == null) {
      return false;
    }
    if (!isEnabledFor(info2)) {
      return false;
    }
    DownloadInfo downloadInfo = null;
    if (!TextUtils.isEmpty(info2.getTaskKey())) {
      downloadInfo = AppDownloadManager.getInstance(DownloadContext.getContext()).getDownloadInfo2(info2.getTaskKey(), null, true);
    } else {
      downloadInfo = AppDownloadManager.getInstance(DownloadContext.getContext()).queryDownloadInfo(info2.getDownloadUrl());
    }
    if (downloadInfo == null) {
      return false;
    }
    final long initScaleSize = DownloadProgressScaler.scaleBytes(downloadInfo.getId(), downloadInfo.getCurBytes(),
            downloadInfo.getTotalBytes());
    final long totalScaleSize = downloadInfo.getTotalBytes();
    // Zero current bytes is accepted, so a download that has not started can still prompt. With
    // the default limit, an 80 MB total passes and a 120 MB total does not.
    if (initScaleSize < 0 || totalScaleSize <= 0 || totalScaleSize > getMaxSizeBytes(info2.getSource())) {
      return false;
    }
    // Truncated megabytes of the scaled size: 5.5 MB becomes 5.
    final int currentSizeMb = (int) (initScaleSize / (1024 * 1024L));
    sListener = new ActionListener() {
      @Override
      public void onCancel() {
        setListener(null);
        sendDialogEvent(currentSizeMb, currentSizeMb, info2,
            StringDecoder.decode(""), StringDecoder
            .decode(""));
      }

      @Override
      public void onConfirm() {
        setListener(null);
        sendDialogEvent(currentSizeMb, currentSizeMb, info2,
            StringDecoder.decode(""), StringDecoder
                .decode(""));
        confirmCallback.onConfirm(info2);
      }
    };

    // Remaining is the unscaled total minus the scaled current bytes.
    final String remaining = IntentUtils.formatSize(totalScaleSize - initScaleSize);
    final String message = String.format(StringDecoder.decode(""),
        remaining);
    // sCallback is replaced only when a delete callback is given; otherwise any earlier one stays.
    if (callback != null) {
      setCallback(new DeleteCallback() {
        @Override
        public void onCallback() {
          setListener(null);
          sendDialogEvent(currentSizeMb, currentSizeMb, info2,
              StringDecoder.decode(""), StringDecoder
                  .decode(""));
          // Forwards to the caller's delete callback after clearing the listener and reporting the
          // event.
          callback.onCallback();
        }
      });
    }
    TTDelegateActivity.startAdWithExtras(info2, message,
        StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""));
    // True makes the dispatcher stop, so the caller continues only through the listener or delete
    // callback.
    return true;
  }

  /**
   * A JSONException leaves the object partly filled, but the event is still sent.
   */
  private void sendDialogEvent(int percent, int currentSize, AdDownloadInfo info2, String tag, String label) {
    final JSONObject extraObject = new JSONObject();
    try {
      extraObject.putOpt(StringDecoder.decode(""), tag);
      extraObject.putOpt(StringDecoder.decode(""), label);
      extraObject.putOpt(StringDecoder.decode(""), percent);
      extraObject.putOpt(StringDecoder.decode(""), currentSize);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), extraObject, info2);
  }

  private boolean isEnabledFor(LossReasonMapper info) {
    final DownloadSettings adSettings = DownloadSettingsUtils.getAdSettings(info);
    final int   status = adSettings.getInt(StringDecoder.decode(""), 0);
    // True only when the setting is exactly 1 (default 0) and the new activity is enabled for the
    // info.
    return status == 1 && info.isNewActivityEnabled();
  }

  public static ActionListener getListener() {
    return sListener;
  }

  public static ActionListener setListener(ActionListener lis) {
    sListener = lis;
    return lis;
  }

  public static DeleteCallback getCallback() {
    return sCallback;
  }

  public static void setCallback(DeleteCallback c) {
    sCallback = c;
  }
}
