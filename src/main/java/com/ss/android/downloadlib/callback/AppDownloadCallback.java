package com.ss.android.downloadlib.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.download.api.model.AlertDialogInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.socialbase.appdownloader.c.k;
import com.ss.android.socialbase.appdownloader.c.l;
import com.ss.android.socialbase.appdownloader.callback.DialogFactory;

/**
 * The ad library's dialog factory for the app downloader (readable twin of callback/g and g$1): its dialogs
 * are shown through the host's UiConfig; without one the app downloader uses its own.
 */
public class AppDownloadCallback implements DialogFactory {

    @Override
    public boolean isEnabled() {
        return DownloadContext.getUiFactory() != null;
    }

    @Override
    public l createDialogBuilder(Activity activity) {
        return isEnabled() ? new Builder(activity) : null;
    }

    /** Collects the dialog into an AlertDialogInfo and has the host show it. */
    public static class Builder implements l {
        public final Context context;
        public final AlertDialogInfo.AlertBuilder alert;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
            this.alert = new AlertDialogInfo.AlertBuilder(context);
        }

        @Override
        public l a(String message) {
            alert.setMessage(message);
            return this;
        }

        @Override
        public l a(int titleId) {
            alert.setTitle(context.getResources().getString(titleId));
            return this;
        }

        @Override
        public l a(boolean cancelable) {
            alert.setCancelable(cancelable);
            return this;
        }

        @Override
        public l a(int textId, DialogInterface.OnClickListener listener) {
            alert.setPositiveText(context.getResources().getString(textId));
            positiveListener = listener;
            return this;
        }

        @Override
        public l b(int textId, DialogInterface.OnClickListener listener) {
            alert.setNegativeText(context.getResources().getString(textId));
            negativeListener = listener;
            return this;
        }

        @Override
        public l a(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        @Override
        public k a() {
            alert.setListener(new AlertDialogInfo.DialogActionListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }

                @Override
                public void onNegativeClick(DialogInterface dialog) {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }

                @Override
                public void onCancel(DialogInterface dialog) {
                    if (cancelListener != null && dialog != null) {
                        cancelListener.onCancel(dialog);
                    }
                }
            });
            alert.setType(3);
            final Dialog dialog = DownloadContext.getUiFactory().showAlertDialog(alert.build());
            return new k() {
                @Override
                public void a() {
                    if (dialog != null) {
                        dialog.show();
                    }
                }

                @Override
                public boolean b() {
                    return dialog != null && dialog.isShowing();
                }
            };
        }
    }
}
