/*
 * Cancel button handler for a PromptDialog: it dismisses the dialog first, then calls onCancel on
 * the dialog's action listener if one is set.
 */
package app.widget.core;

import android.view.View;

public class DialogCancelClickListener extends DebouncedClickListener {
    public final PromptDialog dialog;

    public DialogCancelClickListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View view) {
        dialog.dismiss();
        PromptDialog.OnActionListener listener = dialog.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
