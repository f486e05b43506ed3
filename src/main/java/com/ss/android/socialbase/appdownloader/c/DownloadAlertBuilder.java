/*
 * Lets the host supply its own dialog. Each setter returns the builder so the calls chain, and
 * create turns the collected title, message, buttons and listeners into a DownloadAlert that the
 * caller then shows. Titles and button texts come as string resource ids, while the message is
 * plain text.
 */
package com.ss.android.socialbase.appdownloader.c;

import android.content.DialogInterface;

/**
 * Builder of one of the app downloader's alert dialogs: title, message, two buttons, cancel listener.
 */
public interface DownloadAlertBuilder {

    /** The message. */
    DownloadAlertBuilder setMessage(String message);

    /** The title, by string resource. */
    DownloadAlertBuilder setTitle(int titleId);

    DownloadAlertBuilder setCancelable(boolean cancelable);

    /** The positive button, by string resource. */
    DownloadAlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener);

    /** The negative button, by string resource. */
    DownloadAlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener);

    DownloadAlertBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);

    /** Builds the dialog. */
    DownloadAlert create();
}
