/*
 * Debounces one shared loading dialog through a single Handler. Each show or dismiss request first
 * cancels whatever is still pending, then schedules its own, so only the latest request wins. A
 * show runs after 100 ms and a dismiss after 500 ms. A show followed by a dismiss within 100 ms
 * never puts the dialog on screen, and a dismiss followed by a new show within 500 ms leaves it
 * up. showDialog keeps dialog and lastCancelable in step with what is on screen.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

/**
 * The app's one loading dialog: shows it a moment after it is asked for and dismisses it a moment
 * after, so quick requests do not flash it.
 */
public class DialogManager {

    /**
     * Binds to the looper of the thread that creates the instance, so both delayed runnables run
     * on that thread.
     */
    public Handler handler = new Handler();
    public LoadingDialog dialog;
    public boolean lastCancelable = false;

    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public final static DialogManager INSTANCE = new DialogManager();
    }


    public void dismissDialogDelayed() {
        try {
            // Clearing all callbacks also drops a pending show, not just an earlier dismiss.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    } catch (Exception e) {
                    }
                }
            }, 500);

        } catch (Exception e) {
        }
    }

    public void showDialogDelayed(Activity activity, boolean cancelable, String msg) {
        try {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        showDialog(DialogManager.this, activity, cancelable, msg);
                    } catch (Exception e) {
                    }
                }
            }, 100);

        } catch (Exception e) {
        }
    }

    public static void showDialog(DialogManager mainPresenter, Activity activity, boolean cancelable, String msg) {
        if (activity != null && !activity.isFinishing()) {
            // A change of the cancelable flag dismisses the current dialog and falls through to
            // build a new one below.
            if (mainPresenter.lastCancelable != cancelable) {
                if (mainPresenter.dialog != null && mainPresenter.dialog.isShowing()) {
                    mainPresenter.dialog.dismiss();
                }
                mainPresenter.lastCancelable = cancelable;
            } else {
                // With the same flag, a new message or a missing dialog replaces the dialog, and a
                // dialog that is already showing is kept.
                if (mainPresenter.dialog == null || !TextUtils.isEmpty(msg)) {
                    if (mainPresenter.dialog != null && mainPresenter.dialog.isShowing()) {
                        mainPresenter.dialog.dismiss();
                    }
                    mainPresenter.dialog = LoadingDialog.show(activity, msg);
                }

                if (mainPresenter.dialog.isShowing()) return;

            }
            // Reached after a flag change, or when the kept dialog is not showing; either way a
            // fresh dialog is shown.
            mainPresenter.dialog = LoadingDialog.show(activity, msg);
        }
    }
}
