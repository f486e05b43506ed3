package app.widget.core;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    private final DismissCallback listener;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        DismissCallback dismissCallback = this.listener;
        dialog.dismiss();
        dismissCallback.onDismiss();
    }

    public DialogDismissListener(Dialog dialog, DismissCallback dismissCallback) {
        this.dialog = dialog;
        this.listener = dismissCallback;
    }
}
