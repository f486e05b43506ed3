/*
 * Handles the confirm and cancel buttons of a guest-login tip dialog. On confirm, if the dialog
 * has a listener, it starts automatic login through the activity's presenter and then dismisses
 * the dialog. Cancel does nothing.
 */
package app.widget.core;

import com.sdk.globals.payment.ui.LoginActivity;

public class DismissListener implements PrivacyTipsDialog.PrivacyTipsListener {
    public final GuestLoginTipDialog dialog;

    public DismissListener(GuestLoginTipDialog guestLoginTipDialog) {
        this.dialog = guestLoginTipDialog;
    }

    @Override
    public void onConfirm() {
        GuestLoginTipDialog.Listener listener = this.dialog.listener;
        if (listener != null) {
            LoginActivity.GuestTipListener tipListener = (LoginActivity.GuestTipListener) listener;
            // The listener is cast to LoginActivity.GuestTipListener and its presenter to
            // WxLoginPresenter. autoLogin runs only when getPresenter returns non-null.
            if (LoginActivity.getPresenter(tipListener.activity) != null) {
                ((WxLoginPresenter) tipListener.activity.presenter).autoLogin();
            }
        }
        // Runs whether or not there was a listener or presenter, so confirm always closes the
        // dialog.
        this.dialog.dismiss();
    }

    @Override
    public void onCancel(PrivacyTipsDialog confirmView) {
    }
}
