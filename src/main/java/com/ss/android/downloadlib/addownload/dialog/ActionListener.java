/*
 * Two-way answer of a prompt: confirm or cancel.
 */
package com.ss.android.downloadlib.addownload.dialog;

/** The confirm / cancel answer of a download prompt shown by the delegate activity. */
public interface ActionListener {
    void onConfirm();

    void onCancel();
}
