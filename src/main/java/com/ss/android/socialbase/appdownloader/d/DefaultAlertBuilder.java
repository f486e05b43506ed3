/*
 * Adapts the platform AlertDialog.Builder to the library's DownloadAlertBuilder interface. Each
 * setter forwards to the wrapped builder and returns this for chaining. create builds the dialog
 * and wraps it in a DownloadAlert that exposes only show and isShowing. Titles and button texts
 * are passed as resource ids.
 */
package com.ss.android.socialbase.appdownloader.d;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.c.DownloadAlert;
import com.ss.android.socialbase.appdownloader.c.DownloadAlertBuilder;

/**
 * The app downloader's own dialog builder, on the platform's AlertDialog; used when the host gives none.
 */
public class DefaultAlertBuilder implements DownloadAlertBuilder {

    /**
     * Public, so callers can reach builder options the interface lacks. Changes made through it
     * apply to the next create.
     */
    public final AlertDialog.Builder builder;

    public DefaultAlertBuilder(Context context) {
        // The context must be able to show a dialog window, which in practice means an activity.
        builder = new AlertDialog.Builder(context);
    }

    @Override
    public DownloadAlertBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    @Override
    public DownloadAlertBuilder setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    @Override
    public DownloadAlertBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    @Override
    public DownloadAlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public DownloadAlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    @Override
    public DownloadAlertBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        builder.setOnCancelListener(listener);
        return this;
    }

    @Override
    public DownloadAlert create() {
        // Each create call builds a new AlertDialog, so two calls give two independent alerts over
        // the same settings.
        final AlertDialog dialog = builder.create();
        return new DownloadAlert() {
            @Override
            public void show() {
                dialog.show();
            }

            @Override
            public boolean isShowing() {
                return dialog.isShowing();
            }
        };
    }
}
