/*
 * Contract shared by the confirm prompts; returning false leaves the caller to carry on with the
 * action itself.
 */
package com.ss.android.downloadlib.addownload.confirm;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.dialog.DeleteCallback;

/** One prompt of ConfirmDispatcher: true when it showed its prompt and will answer the callback itself. */
public interface ConfirmHandler {
    boolean showConfirmDialog(AdDownloadInfo info2, int action, ConfirmCallback confirmCallback, DeleteCallback callback2);
}
