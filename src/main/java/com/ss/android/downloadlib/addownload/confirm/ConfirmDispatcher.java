/*
 * Decides, before an ad download goes on, whether a confirmation dialog is shown or the download
 * is confirmed at once through ConfirmCallback.onConfirm. It finds the existing DownloadInfo by
 * task key or URL, falls back to the Downloader by source id, and runs checks only when that
 * record exists and its MIME type equals a fixed decoded string. A RecentDownloadCheck runs first,
 * then the handlers in list order. The first one that shows a dialog ends the dispatch; if none
 * does, the callback confirms directly.
 */
package com.ss.android.downloadlib.addownload.confirm;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import com.ss.android.downloadlib.AppDownloadManager;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.dialog.DeleteCallback;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class ConfirmDispatcher {
  /**
   * List order sets precedence: basic, then size, then percent, and the first handler that returns
   * true wins.
   */
  public List<ConfirmHandler> handlers;
  public static ConfirmDispatcher sInstance;

  public ConfirmDispatcher() {
    handlers = new ArrayList<>();
    handlers.add(new BasicConfirmHandler());
    handlers.add(new SizeConfirmHandler());
    handlers.add(new PercentConfirmHandler());
  }

  public static ConfirmDispatcher getInstance() {
    if (sInstance == null) {
      // Double-checked creation that locks on HandlerManager.class.
      synchronized (HandlerManager.class) {
        if (sInstance == null) {
          sInstance = new ConfirmDispatcher();
        }
      }
    }
    return sInstance;
  }

  public void dispatchConfirm(AdDownloadInfo downloadInfo2,
                              int action,
                              ConfirmCallback confirmCallback,
                              DeleteCallback callback2) {
    // With no handlers or null info the download is confirmed at once; in the null case onConfirm
    // receives null.
    if (handlers == null || handlers.size() == 0 || downloadInfo2 == null) {
      confirmCallback.onConfirm(downloadInfo2);
      return;
    }
    DownloadInfo downloadInfo = null;
    if (!TextUtils.isEmpty(downloadInfo2.getTaskKey())) {
      downloadInfo = AppDownloadManager.getInstance(DownloadContext.getContext()).getDownloadInfo2(downloadInfo2.getTaskKey(), null, true);
    } else {
      downloadInfo = AppDownloadManager.getInstance(DownloadContext.getContext()).queryDownloadInfo(downloadInfo2.getDownloadUrl());
    }
    if (downloadInfo == null) {
      downloadInfo = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(
          downloadInfo2.getSource());
    }
    // A record whose MIME type differs from the decoded constant skips every dialog.
    if (downloadInfo == null || !StringDecoder.decode("")
        .equals(downloadInfo.getMimeType())) {
      confirmCallback.onConfirm(downloadInfo2);
      return;
    }

    final RecentDownloadCheck downloadCheck = new RecentDownloadCheck();
    if (downloadCheck.shouldIntercept(downloadInfo2, action, confirmCallback)) {
      return;
    }
    // Each handler returns true only when it has launched a dialog and taken over the callback.
    for (ConfirmHandler handler : handlers) {
      if (handler.showConfirmDialog(downloadInfo2, action, confirmCallback, callback2)) {
        return;
      }
    }
    confirmCallback.onConfirm(downloadInfo2);
  }
}
