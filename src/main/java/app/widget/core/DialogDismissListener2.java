/*
 * Click listener that dismisses its dialog and then calls the callback's onQuit.
 */
package app.widget.core;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    private final Dialog dialog;
    private final ReBackCallback listener;

    @Override
    public final void onClick(View view) {
        // Dismissal comes first, so onQuit runs with the dialog already closing.
        dialog.dismiss();
        listener.onQuit();
    }

    public DialogDismissListener2(Dialog dialog, ReBackCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }
}
