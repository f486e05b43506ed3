/*
 * Implements the downloader's alert builder by filling an alert model created from the given
 * context, then turning it into a dialog made by the host. Setters return this for chaining. Text
 * and title go into the model, while the three listeners are kept in fields and exposed through
 * static accessors. create() attaches a g$1$1 callback, marks the model with type 3, asks k.d()
 * for a Dialog and wraps it in g.a.
 */
package com.ss.android.downloadlib.callback;

import app.widget.core.StringDecoder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.c.DownloadAlert;
import com.ss.android.socialbase.appdownloader.c.DownloadAlertBuilder;

public class g$1 implements DownloadAlertBuilder {
    public com.ss.android.download.api.model.b.a c;
    public final Context val$a;
    public final g this$0;

    public DialogInterface.OnClickListener d;
    public DialogInterface.OnClickListener e;
    public DialogInterface.OnCancelListener f;

    public g$1(g owner, Context context) {
        this$0 = owner;
        val$a = context;
        c = new com.ss.android.download.api.model.b.a(val$a);
    }

    // Accessors for the listeners handed to the alert's button callback.
    public static DialogInterface.OnClickListener a(g$1 builder) {
        return builder.d;
    }

    public static DialogInterface.OnClickListener b(g$1 builder) {
        return builder.e;
    }

    public static DialogInterface.OnCancelListener c(g$1 builder) {
        return builder.f;
    }


    @Override
    public DownloadAlertBuilder setMessage(String title) {
        c.b(title);
        return this;
    }

    @Override
    public DownloadAlertBuilder setTitle(int title) {
        // Resource ids are resolved through the stored context's resources, so an unknown id
        // throws Resources.NotFoundException.
        c.a(val$a.getResources().getString(title));
        return this;
    }

    @Override
    public DownloadAlertBuilder setCancelable(boolean isCancelable) {
        c.a(isCancelable);
        return this;
    }

    @Override
    public DownloadAlertBuilder setPositiveButton(int text, DialogInterface.OnClickListener clickListener) {
        c.c(val$a.getResources().getString(text));
        this.d = clickListener;
        return this;
    }

    @Override
    public DownloadAlertBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        // The cancel listener is only stored here and is never put into the model itself.
        this.f = cancelListener;
        return this;
    }

    @Override
    public DownloadAlertBuilder setNegativeButton(int text, DialogInterface.OnClickListener clickListener) {
        c.d(val$a.getResources().getString(text));
        this.e = clickListener;
        return this;
    }

    @Override
    public DownloadAlert create() {
        // The callback receives this builder, from which the stored listeners can be read through
        // the static accessors.
        c.a(new g$1$1(this));
        // Reports through g.k with the decoded key before the dialog is built.
        com.ss.android.downloadlib.g.k.a(g.b(), StringDecoder.decode(""), null);
        c.a(3);

        // Create the dialog through the host's dialog factory and wrap it.
        Dialog dialog = com.ss.android.downloadlib.addownload.k.d().b(c.a());
        return new g.a(dialog);
    }
}
