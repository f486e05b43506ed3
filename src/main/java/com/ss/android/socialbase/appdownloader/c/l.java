package com.ss.android.socialbase.appdownloader.c;

import android.content.DialogInterface;

/**
 * Builder of one of the app downloader's alert dialogs: title, message, two buttons, cancel listener.
 */
public interface l {

    /** The message. */
    l a(String message);

    /** The title, by string resource. */
    l a(int titleId);

    l a(boolean cancelable);

    /** The positive button, by string resource. */
    l a(int textId, DialogInterface.OnClickListener listener);

    /** The negative button, by string resource. */
    l b(int textId, DialogInterface.OnClickListener listener);

    l a(DialogInterface.OnCancelListener listener);

    /** Builds the dialog. */
    k a();
}
