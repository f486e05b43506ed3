/*
 * Click handler that closes a dialog and then fires its confirm callback.
 */
package app.widget.core;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog, then runs the callback.
 */
public final class DismissClickListener2 implements View.OnClickListener {
    private final Dialog dialog;

    private final DialogCallback callback;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        DialogCallback callback = this.callback;
        // Dismissal is requested before onConfirm, so any work the callback does comes after the
        // close call.
        dialog.dismiss();
        callback.onConfirm();
    }

    public DismissClickListener2(Dialog dialog, DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }
}
