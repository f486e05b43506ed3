/*
 * Owns a loading dialog that is made lazily, and a handler bound to the main looper. Posting
 * message 1 to that handler from any thread dismisses the dialog on the UI thread if it is still
 * showing.
 */
package app.widget.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * A loading dialog shown on the main thread (ShowDialogTask), made when first shown; it closes itself when
 * still showing 30 seconds later (message 1).
 */
public class TimedLoadingDialog {
    public final Context context;
    public final boolean cancelable;
    public LoadingDialogImpl dialog;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Any other message code is ignored, and a null or already closed dialog turns message
            // 1 into a no-op.
            if (msg.what == 1 && dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    };

    public TimedLoadingDialog(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
    }

    /** The dialog itself: the app's request-loading dialog without a message. */
    public class LoadingDialogImpl extends LoadingDialog3 {
        public LoadingDialogImpl(Context context) {
            super(context, null);
        }
    }
}
