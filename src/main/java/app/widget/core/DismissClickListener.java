/*
 * Closes the given success dialog when the view it is attached to is clicked.
 */
package app.widget.core;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final RegisterSuccessDialog dialog;

    public DismissClickListener(RegisterSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
