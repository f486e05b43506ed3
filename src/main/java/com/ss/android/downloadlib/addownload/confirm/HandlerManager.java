/*
 * Runs a fixed chain of confirmation checks before a download is confirmed through a callback.
 * getInstance lazily builds one shared manager, and its constructor fixes the order of the chain.
 * dispatch looks up the stored download record and consults the chain only for records of one mime
 * type, where the first check that intercepts ends the flow. Every other path calls onConfirm
 * directly.
 */
package com.ss.android.downloadlib.addownload.confirm;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.AppDownloadManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.ArrayList;
import java.util.List;

public class HandlerManager {

    public static HandlerManager instance;
    public List<DownloadCheck> handlers;

    /**
     * The null test is repeated inside the lock so that two threads racing past the first test
     * still create only one manager.
     */
    public static HandlerManager getInstance() {
        if (instance == null) {
            synchronized (HandlerManager.class) {
                if (instance == null) {
                    instance = new HandlerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Insertion order is run order in dispatch: the recent-download check, then the dialog check,
     * then the two resume handlers. Reordering them changes which check gets the first chance to
     * intercept.
     */
    public HandlerManager() {
        handlers = new ArrayList<>();
        handlers.add(new RecentDownloadCheck());
        handlers.add(new DialogCheck());
        handlers.add(new ResumePercentHandler());
        handlers.add(new ResumeConfirmHandler());
    }

    /**
     * The callback is the fallback path, and when no check returns true, onConfirm receives the
     * same info object. A check that returns true ends dispatch without onConfirm being called
     * here, leaving the rest to that check, which was handed the callback.
     */
    public void dispatch(AdDownloadInfo downloadInfo2, int style, ConfirmCallback confirmCallback) {
        // A null info skips every lookup and is passed straight to onConfirm as null.
        if (handlers == null || handlers.size() == 0 || downloadInfo2 == null) {
            confirmCallback.onConfirm(downloadInfo2);
            return;
        }
        DownloadInfo info;
        // When a task key is present it is the lookup key; otherwise the record is looked up by
        // download url.
        if (!TextUtils.isEmpty(downloadInfo2.getTaskKey())) {
            info = AppDownloadManager.getInstance((Context) null).getDownloadInfo2(downloadInfo2.getTaskKey(), null, true);
        } else {
            info = AppDownloadManager.getInstance((Context) null).queryDownloadInfo(downloadInfo2.getDownloadUrl());
        }
        // No stored record, or a record of any other mime type, bypasses every check.
        if (info != null && StringDecoder.decode("").equals(info.getMimeType())) {
            int dialogInterceptMode = DownloadSettings.forId(downloadInfo2.getSource())
                    .getInt(StringDecoder.decode(""), 0);
            // Example: a setting of 1 lets all four checks run in order, while 0 (the default when
            // unset) or any other value leaves only DialogCheck.
            boolean isInteracted = dialogInterceptMode == 1;
            // Unless enabled in the settings, only the dialog check runs.
            for (DownloadCheck check : handlers) {
                if (!isInteracted && !(check instanceof DialogCheck)) {
                    continue;
                }
                // The loop stops at the first check that returns true, and later checks are not
                // consulted.
                if (check.shouldIntercept(downloadInfo2, style, confirmCallback)) {
                    return;
                }
            }
            confirmCallback.onConfirm(downloadInfo2);
        } else {
            confirmCallback.onConfirm(downloadInfo2);
        }
    }

}
