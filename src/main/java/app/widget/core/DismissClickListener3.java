package app.widget.core;

import android.view.View;

public class DismissClickListener3
        implements View.OnClickListener {
    public final Dialog2 dialog;

    public DismissClickListener3(Dialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.state != null) {
            ((DialogCloseCallback) dialog.state).dialog.dismiss();
        }
        dialog.dismiss();
    }
}
