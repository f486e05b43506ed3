/*
 * A DownloadCheck that stops a partly downloaded ad download at most once per AdDownloadInfo when
 * its scaled progress exceeds a per-source threshold, and shows a dialog with that percent. The
 * canceled flag on the info is the once-only marker: it is checked on entry and set after
 * launching. sListener carries the dialog result back. Both choices report an event, and only
 * confirm forwards to the caller's ConfirmCallback.
 */
package com.ss.android.downloadlib.addownload.confirm;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import com.ss.android.downloadlib.AppDownloadManager;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.DownloadProgressScaler;
import com.ss.android.downloadlib.addownload.dialog.ActionListener;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;
import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumePercentHandler implements DownloadCheck {

  @Override
  public boolean shouldIntercept(final AdDownloadInfo info2, final int action,
                                   final ConfirmCallback confirmCallback) {
    if (info2 == null) {
      return false;
    }
    // Set by this check after its dialog, so each info is prompted at most once.
    if (info2.isCanceled()) {
      return false;
    }
    if (!isEnabledFor(info2)) {
      return false;
    }
    DownloadInfo downloadInfo;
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
    // Needs some progress and a known total, so a download with zero bytes never prompts here.
    if (initAbsSize <= 0 || totalAbsSize <= 0) {
      return false;
    }
    // Example: 70 MB of 100 MB gives 7000/100 = 70, which is then scaled by download id.
    final int initAbsPercent = (int) (initAbsSize * 100L / totalAbsSize);
    final int currentScalePercent = DownloadProgressScaler.scaleProgress(downloadInfo.getId(), initAbsPercent);
    // Strict comparison against the default 50: a scaled 50 does not prompt, 51 does.
    final boolean showTotalSize = currentScalePercent > getPercentThreshold(info2.getSource());
    if (!showTotalSize) {
      return false;
    }
    sListener = new ActionListener() {
      @Override
      public void onCancel() {
        setListener(null);
        JSONObject params = new JSONObject();
        try {
          params.putOpt(StringDecoder.decode(""), StringDecoder
            .decode(""));
          params.putOpt(StringDecoder.decode(""), StringDecoder
            .decode(""));
        } catch (JSONException e) {
          e.printStackTrace();
        }

        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), params, info2);
      }

      @Override
      public void onConfirm() {
        setListener(null);
        JSONObject params = new JSONObject();
        try {
          params.putOpt(StringDecoder.decode(""), StringDecoder
            .decode(""));
          params.putOpt(StringDecoder.decode(""), StringDecoder
            .decode(""));
        } catch (JSONException e) {
          e.printStackTrace();
        }

        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), params, info2);
        confirmCallback.onConfirm(info2);
      }
    };
    // The message shows the scaled percent, not the absolute one.
    TTDelegateActivity.startAdWithOptions(info2,
            String.format(StringDecoder.decode(""), currentScalePercent),
            StringDecoder.decode(""), StringDecoder.decode(""));
    // Set only after the dialog is launched, at the same point this check returns true.
    info2.setCanceled(true);
    return true;
  }

  /**
   * Per-source threshold, 50 when unset.
   */
  private int getPercentThreshold(int source) {
    final DownloadSettings downloadSettings = DownloadSettings.forId(source);
    return downloadSettings.getInt(StringDecoder.decode(""), 50);
  }

  private boolean isEnabledFor(LossReasonMapper info) {
    final DownloadSettings adSettings = DownloadSettingsUtils.getAdSettings(info);
    final int   status = adSettings.getInt(StringDecoder.decode(""), 0);
    // True only when the setting is exactly 1 (default 0) and the new activity is enabled for the
    // info.
    return status == 1 && info.isNewActivityEnabled();
  }

  public static ActionListener sListener;

  public static ActionListener getListener() {
    return sListener;
  }

  public static ActionListener setListener(ActionListener lis) {
    sListener = lis;
    return lis;
  }

}
