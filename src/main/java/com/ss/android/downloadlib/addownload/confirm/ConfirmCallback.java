/*
 * Single-method callback handed to the prompts and checks, called with the ad info once the action
 * may proceed.
 */
package com.ss.android.downloadlib.addownload.confirm;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

/** Goes on with the download action once no prompt holds it back (or the user confirmed). */
public interface ConfirmCallback {
    void onConfirm(AdDownloadInfo info);
}
