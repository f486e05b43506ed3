/*
 * Gives the app downloader alert builders that show their dialogs through the host UI factory kept
 * in DownloadContext. createDialogBuilder returns a Builder only while that factory exists, and
 * null otherwise. The Builder writes title, message, cancelable flag and button texts into an
 * AlertDialogInfo.AlertBuilder, and keeps the three listeners in its own fields. create() attaches
 * a DialogActionListener that forwards the host's callbacks to those listeners, has the factory
 * turn the built info into a Dialog, and wraps that Dialog in a DownloadAlert. Call the setters
 * before create(), because the text is built into the dialog only once.
 */
package com.ss.android.downloadlib.callback;

import app.widget.core.StringDecoder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.download.api.model.AlertDialogInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.jump.DownloadLogger;
import com.ss.android.socialbase.appdownloader.c.DownloadAlert;
import com.ss.android.socialbase.appdownloader.c.DownloadAlertBuilder;
import com.ss.android.socialbase.appdownloader.callback.DialogFactory;

/**
 * The ad library's dialog factory for the app downloader: its dialogs
 * are shown through the host's UiConfig; without one the app downloader uses its own.
 */
public class AppDownloadCallback implements DialogFactory {

    public static final String TAG = AppDownloadCallback.class.getSimpleName();

    @Override
    public boolean isEnabled() {
        // create() calls the host factory directly, so createDialogBuilder checks this first and
        // returns null instead of a Builder when no factory is registered.
        return DownloadContext.getUiFactory() != null;
    }

    @Override
    public DownloadAlertBuilder createDialogBuilder(Activity activity) {
        return isEnabled() ? new Builder(activity) : null;
    }

    /** Collects the dialog into an AlertDialogInfo and has the host show it. */
    public static class Builder implements DownloadAlertBuilder {
        /**
         * The host-side description being filled in: every setter writes its text here, and
         * create() builds it.
         */
        public AlertDialogInfo.AlertBuilder c;
        /**
         * Context used only to turn string resource ids into text for the title and button labels.
         */
        public final Context val$a;

        /**
         * Positive-button listener; stays null until setPositiveButton runs, and the forwarding
         * callback then skips the click.
         */
        public DialogInterface.OnClickListener d;
        /**
         * Negative-button listener; null when setNegativeButton was never called.
         */
        public DialogInterface.OnClickListener e;
        /**
         * Cancel listener; AlertBuilder has no cancel text, so only this listener is kept for
         * cancellation.
         */
        public DialogInterface.OnCancelListener f;

        public Builder(Context context) {
            val$a = context;
            c = new AlertDialogInfo.AlertBuilder(val$a);
        }

        // Accessors for the listeners handed to the alert's button callback.
        public static DialogInterface.OnClickListener a(Builder builder) {
            return builder.d;
        }

        public static DialogInterface.OnClickListener b(Builder builder) {
            return builder.e;
        }

        public static DialogInterface.OnCancelListener c(Builder builder) {
            return builder.f;
        }


        @Override
        public DownloadAlertBuilder setMessage(String title) {
            c.setMessage(title);
            return this;
        }

        @Override
        public DownloadAlertBuilder setTitle(int title) {
            // The id is resolved at once against val$a, so an unknown id throws
            // Resources.NotFoundException here rather than when the dialog shows.
            c.setTitle(val$a.getResources().getString(title));
            return this;
        }

        @Override
        public DownloadAlertBuilder setCancelable(boolean isCancelable) {
            c.setCancelable(isCancelable);
            return this;
        }

        @Override
        public DownloadAlertBuilder setPositiveButton(int text, DialogInterface.OnClickListener clickListener) {
            c.setPositiveText(val$a.getResources().getString(text));
            // The AlertBuilder carries only the label, so the listener is kept here for create()
            // to forward.
            this.d = clickListener;
            return this;
        }

        @Override
        public DownloadAlertBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.f = cancelListener;
            return this;
        }

        @Override
        public DownloadAlertBuilder setNegativeButton(int text, DialogInterface.OnClickListener clickListener) {
            c.setNegativeText(val$a.getResources().getString(text));
            this.e = clickListener;
            return this;
        }

        @Override
        public DownloadAlert create() {
            c.setListener(new AlertDialogInfo.DialogActionListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog) {
                    // The listener is read when the click happens, and the call passes
                    // DialogInterface.BUTTON_POSITIVE (-1) as the which argument, as a platform
                    // AlertDialog would.
                    if (a(Builder.this) != null) {
                        a(Builder.this).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }

                @Override
                public void onNegativeClick(DialogInterface dialog) {
                    if (b(Builder.this) != null) {
                        // Passes DialogInterface.BUTTON_NEGATIVE (-2) so that one listener can
                        // tell the two buttons apart.
                        b(Builder.this).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }

                @Override
                public void onCancel(DialogInterface dialog) {
                    // Both the listener and the dialog must be present, because OnCancelListener
                    // is handed the dialog itself.
                    if (c(Builder.this) != null && dialog != null) {
                        c(Builder.this).onCancel(dialog);
                    }
                }
            });
            DownloadLogger.log(TAG, StringDecoder.decode(""), null);
            c.setType(3);

            // Create the dialog through the host's dialog factory and wrap it.
            final Dialog dialog = DownloadContext.getUiFactory().showAlertDialog(c.build());
            // If the factory returns a null Dialog, the wrapper still works: show() does nothing
            // and isShowing() reports false.
            return new DownloadAlert() {
                @Override
                public void show() {
                    if (dialog != null) {
                        dialog.show();
                    }
                }

                @Override
                public boolean isShowing() {
                    return dialog != null && dialog.isShowing();
                }
            };
        }
    }
}
