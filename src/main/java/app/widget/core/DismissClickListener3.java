/*
 * Click handler that dismisses a PromptDialog, first dismissing any dialog held by that dialog's
 * registered close callback.
 */
package app.widget.core;

import android.view.View;

public class DismissClickListener3
        implements View.OnClickListener {
    public final PromptDialog dialog;

    public DismissClickListener3(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if listener holds anything other than a
        // RegisterCloseCallback.
        if (dialog.listener != null) {
            ((RegisterCloseCallback) dialog.listener).dialog.dismiss();
        }
        dialog.dismiss();
    }
}
