/*
 * Contract for one pre-download check; returning false leaves the action to the caller.
 */
package com.ss.android.downloadlib.addownload.confirm;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

/** One check of HandlerManager: true when it took over the action (showed a prompt or dropped it). */
public interface DownloadCheck {
    boolean shouldIntercept(AdDownloadInfo downloadInfo2, int style, ConfirmCallback confirmCallback);
}
