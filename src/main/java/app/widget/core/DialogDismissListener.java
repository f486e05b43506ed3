/*
 * A click dismisses the given dialog and then calls onContinuePay on the callback.
 */
package app.widget.core;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    private final ReBackCallback listener;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        ReBackCallback dismissCallback = this.listener;
        // The dialog is closed before the callback runs.
        dialog.dismiss();
        dismissCallback.onContinuePay();
    }

    public DialogDismissListener(Dialog dialog, ReBackCallback dismissCallback) {
        this.dialog = dialog;
        this.listener = dismissCallback;
    }
}
