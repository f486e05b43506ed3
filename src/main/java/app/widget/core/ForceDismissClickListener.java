/*
 * Handles a click on an update dialog by closing it. For a forced update it also finishes the
 * current activity held by ActivityHolder before dismissing the dialog.
 */
package app.widget.core;

import android.view.View;

public class ForceDismissClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public ForceDismissClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        UpdateDialog dialog = this.dialog;
        if (dialog.updateInfo.isForce()) {
            ActivityHolder.Holder.instance.current.finish();
        }
        dialog.dismiss();
    }
}
