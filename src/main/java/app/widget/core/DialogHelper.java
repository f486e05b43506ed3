/*
 * Debounces one LoadingDialog3 through a single Handler. Each showDelayed or dismissDelayed call
 * first removes every pending callback, so only the latest request runs: after 100 ms for a show,
 * 500 ms for a dismiss. showDialog(helper, ...) uses showingFlag to decide whether to replace the
 * dialog. A separate static showDialog opens a two-button tips dialog, and a shared instance lives
 * in Holder.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

public class DialogHelper {
    public LoadingDialog3 dialog;
    public final Handler handler = new Handler();
    /**
     * Last show value passed to showDialog(helper, ...), compared on each call to tell a toggle
     * from a repeat.
     */
    public boolean showingFlag = false;

    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final DialogHelper INSTANCE = new DialogHelper();
    }

    public void dismissDelayed() {
        try {
            // Clearing every callback first means a dismiss issued within 100 ms of a show cancels
            // that show.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only a dialog that is showing is dismissed and dropped; otherwise the
                        // reference is kept.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    } catch (Exception ignored) {

                    }
                }
            }, 500);
        } catch (Exception ignored) {
        }
    }

    public void showDelayed(final Activity activity, final boolean show, final String message) {
        try {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        showDialog(DialogHelper.this, activity, show, message);
                    } catch (Exception ignored) {
                    }
                }
            }, 100);
        } catch (Exception ignored) {
        }
    }

    /** Asks the user in a tips dialog; its confirm button runs the callback. */
    public static void showDialog(Activity activity, DialogCallback callback) {
        // Nothing is shown for a null or finishing activity; the left button does nothing.
        if (activity != null && !activity.isFinishing()) {
            CommonTipsDialog2.show(activity, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), new CommonTipsDialog2.ButtonListener() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                    callback.onConfirm();
                }
            });
        }
    }

    public static void showDialog(DialogHelper helper, Activity activity, boolean show, String message) {
        if (activity != null && !activity.isFinishing()) {
            // When show differs from the flag, any showing dialog is dismissed, the flag is
            // updated and a new dialog is created at the end, whether show is true or false.
            if (helper.showingFlag != show) {
                if (helper.dialog != null && helper.dialog.isShowing()) {
                    helper.dialog.dismiss();
                }
                helper.showingFlag = show;
            } else {
                // With an unchanged flag, the dialog is recreated when none exists or a non-empty
                // message is given; if the result is showing the call ends, otherwise another
                // dialog is created below.
                if (helper.dialog == null || !TextUtils.isEmpty(message)) {
                    if (helper.dialog != null && helper.dialog.isShowing()) {
                        helper.dialog.dismiss();
                    }
                    helper.dialog = LoadingDialog3.show(activity, message);
                }
                if (helper.dialog.isShowing()) {
                    return;
                }
            }
            helper.dialog = LoadingDialog3.show(activity, message);
        }
    }
}
