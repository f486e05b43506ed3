package com.ss.android.socialbase.appdownloader.d;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.c.k;
import com.ss.android.socialbase.appdownloader.c.l;

/**
 * The app downloader's own dialog builder, on the platform's AlertDialog; used when the host gives none.
 */
public class a implements l {

    public final AlertDialog.Builder builder;

    public a(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    @Override
    public l a(String message) {
        builder.setMessage(message);
        return this;
    }

    @Override
    public l a(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    @Override
    public l a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    @Override
    public l a(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public l b(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    @Override
    public l a(DialogInterface.OnCancelListener listener) {
        builder.setOnCancelListener(listener);
        return this;
    }

    @Override
    public k a() {
        final AlertDialog dialog = builder.create();
        return new k() {
            @Override
            public void a() {
                dialog.show();
            }

            @Override
            public boolean b() {
                return dialog.isShowing();
            }
        };
    }
}
