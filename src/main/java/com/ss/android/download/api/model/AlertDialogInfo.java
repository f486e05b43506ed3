/*
 * A plain holder of dialog fields filled through AlertBuilder, whose build returns the same object
 * the setters wrote into, so setter calls made after build still change the returned info. All
 * fields are public; cancelable starts true and the rest start null, zero or false until set.
 */
package com.ss.android.download.api.model;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

/** A dialog the download library asks the host app to show (see UiConfig#showAlertDialog). */
public class AlertDialogInfo {

    public Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    /**
     * Starts true; only setCancelable(false) or a direct assignment turns it off.
     */
    public boolean cancelable = true;
    public Drawable icon;
    public DialogActionListener listener;
    public int type;

    /**
     * The host reports back through these three methods whether the user chose the positive
     * button, chose the negative button or cancelled, and each method is given the
     * DialogInterface.
     */
    public interface DialogActionListener {
        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }

    public static class AlertBuilder {
        /**
         * Created once for each builder; every setter writes into this same instance, and build
         * hands it back.
         */
        public final AlertDialogInfo info = new AlertDialogInfo();

        public AlertBuilder(Context context) {
            info.context = context;
        }

        public AlertBuilder setTitle(String title) {
            info.title = title;
            return this;
        }

        public AlertBuilder setMessage(String message) {
            info.message = message;
            return this;
        }

        public AlertBuilder setPositiveText(String text) {
            info.positiveText = text;
            return this;
        }

        public AlertBuilder setNegativeText(String text) {
            info.negativeText = text;
            return this;
        }

        public AlertBuilder setCancelable(boolean cancelable) {
            info.cancelable = cancelable;
            return this;
        }

        public AlertBuilder setIcon(Drawable icon) {
            info.icon = icon;
            return this;
        }

        public AlertBuilder setListener(DialogActionListener listener) {
            info.listener = listener;
            return this;
        }

        public AlertBuilder setType(int type) {
            info.type = type;
            return this;
        }

        public AlertDialogInfo build() {
            return info;
        }
    }
}
