/*
 * showToast takes a type, Context, model, text, icon and duration; showAlertDialog takes one
 * AlertDialogInfo and returns the Dialog the host made.
 */
package com.ss.android.download.api.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.AlertDialogInfo;

/** The host app's toasts and dialogs for the download library. */
public interface UiConfig {
    void showToast(int type, Context context, DownloadModel model, String message, Drawable icon, int duration);

    Dialog showAlertDialog(AlertDialogInfo info);
}
