/*
 * Single callback fired when the prompt's third option is chosen.
 */
package com.ss.android.downloadlib.addownload.dialog;

/** The third choice of a download prompt (delete / other action). */
public interface DeleteCallback {
    void onCallback();
}
