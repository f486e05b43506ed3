/*
 * Handles a click on the register-success dialog. When the shared config is not in quick-login
 * mode, it opens a non-cancelable PromptDialog on the dialog's activity, wired to a
 * RegisterCloseCallback for that dialog. In quick-login mode it simply dismisses the dialog.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DialogClickListener implements View.OnClickListener {
    public final RegisterSuccessDialog delegate;

    public DialogClickListener(RegisterSuccessDialog delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        if (!PaymentContext.InstanceHolder.INSTANCE.config.isQuickLogin()) {
            RegisterSuccessDialog current = this.delegate;
            Activity activity = current.activity;
            RegisterCloseCallback callback = new RegisterCloseCallback(current);
            Dialog dialog = new PromptDialog(activity, callback);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            this.delegate.dismiss();
        }

    }
}
