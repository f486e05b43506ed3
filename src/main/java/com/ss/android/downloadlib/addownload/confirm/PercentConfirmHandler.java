/*
 * Shows a progress-based confirmation dialog for a partly downloaded ad download when the ad
 * settings enable it. It turns current and total bytes into a percent, scales it with
 * DownloadProgressScaler, and compares it with a per-source threshold to pick one of two message
 * formats. The dialog is launched through TTDelegateActivity. The user's choice is held in the
 * static sListener and sCallback fields, which are exposed by static getters. Each outcome clears
 * sListener and reports an event before it forwards to the caller's callback.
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

public class PercentConfirmHandler implements ConfirmHandler {
  /**
   * Static, so only one pending listener exists per class; a new dialog overwrites the previous
   * one.
   */
  public static ActionListener sListener;
  public static DeleteCallback sCallback;

  /**
   * Reads the per-source settings and falls back to 50 when the value is unset.
   */
  private int getPercentThreshold(int source) {
    final DownloadSettings downloadSettings = DownloadSettings.forId(source);
    return downloadSettings.getInt(StringDecoder.decode(""), 50);
  }

  @Override
  public boolean showConfirmDialog(final AdDownloadInfo info2, final int action,
                                   final ConfirmCallback confirmCallback,
                                   final DeleteCallback callback2) {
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
    final long initAbsSize = downloadInfo.getCurBytes();
    final long totalAbsSize = downloadInfo.getTotalBytes();
    // A total of zero or less means the size is unknown, and the total is the divisor below.
    if (initAbsSize < 0 || totalAbsSize <= 0) {
      return false;
    }
    // Multiplying by 100 first keeps integer precision: 30 MB of 120 MB gives 3000/120 = 25 before
    // scaling.
    final int initAbsPercent = (int) (100L * initAbsSize / totalAbsSize);
    final int currentScalePercent = DownloadProgressScaler.scaleProgress(downloadInfo.getId(), initAbsPercent);
    // Whole megabytes, truncated and unscaled: 30.9 MB becomes 30.
    final int currentSize = (int) (initAbsSize / ( 1024 * 1024 ));
    // The comparison is strict, so a scaled percent equal to the threshold (default 50) gets the
    // shorter message.
    final boolean showSize = currentScalePercent > getPercentThreshold(info2.getSource());

    sListener = new ActionListener() {
      @Override
      public void onCancel() {
        setListener(null);
        sendDialogEvent(currentScalePercent, currentSize, currentSize, info2,
            StringDecoder.decode(""), StringDecoder
            .decode(""));
      }

      @Override
      public void onConfirm() {
        setListener(null);
        sendDialogEvent(currentScalePercent, currentSize, currentSize, info2,
            StringDecoder.decode(""), StringDecoder
                .decode(""));
        confirmCallback.onConfirm(info2);
      }
    };
    final long currentScaledSize = DownloadProgressScaler.scaleBytes(info2.getSource(),
            initAbsSize, totalAbsSize);
    final String current = IntentUtils.formatSize(currentScaledSize);
    final String message;
    if (showSize) {
      // Remaining uses absolute, unscaled bytes, while current uses the scaled figure.
      final String remaining = IntentUtils.formatSize(totalAbsSize - initAbsSize);
      message = String.format(StringDecoder.decode(""), current, remaining);
    } else {
      message = String.format(StringDecoder.decode(""), current);
    }

    // sCallback is replaced only when a delete callback is given; otherwise the previous value
    // stays.
    if (callback2 != null) {
      setCallback(new DeleteCallback() {
        @Override
        public void onCallback() {
          // Clears the pending listener, then reports and forwards to the caller's delete
          // callback.
          setListener(null);
          sendDialogEvent(currentScalePercent, currentSize, currentSize, info2,
              StringDecoder.decode(""), StringDecoder
                  .decode(""));
          callback2.onCallback();
        }
      });
    }
    TTDelegateActivity.startAdWithBundle(info2, message,
        StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""));
    // From here on, the caller's ConfirmCallback runs only from the dialog's onConfirm.
    return true;
  }

  /**
   * Builds the extra JSON with tag, label, percent and both sizes; a JSONException leaves it
   * partly filled, but the event still goes out.
   */
  private void sendDialogEvent(int percent, int currentSize, int totalSize, AdDownloadInfo info2, String tag, String label) {
    final JSONObject extraObject = new JSONObject();
    try {
      extraObject.putOpt(StringDecoder.decode(""), tag);
      extraObject.putOpt(StringDecoder.decode(""), label);
      extraObject.putOpt(StringDecoder.decode(""), percent);
      extraObject.putOpt(StringDecoder.decode(""), currentSize);
      extraObject.putOpt(StringDecoder.decode(""), totalSize);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), extraObject, info2);
  }

  /**
   * True only when the ad setting is exactly 1 (default 0) and the info reports the new activity
   * as enabled.
   */
  private boolean isEnabledFor(LossReasonMapper info) {
    final DownloadSettings adSettings = DownloadSettingsUtils.getAdSettings(info);
    final int   status = adSettings.getInt(StringDecoder.decode(""), 0);
    return status == 1 && info.isNewActivityEnabled();
  }

  public static ActionListener getListener() {
    return sListener;
  }

  /**
   * Returns its argument, so a caller can clear or set the listener and use the value in one
   * expression.
   */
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
