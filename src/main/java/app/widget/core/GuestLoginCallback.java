package app.widget.core;

import com.sdk.globals.payment.ui.LoginActivity;

/**
 * Answers the privacy tips dialog for a guest login: confirming casts the activity's presenter to
 * WxLoginPresenter and starts its auto-login, while cancelling does nothing.
 */
public class GuestLoginCallback implements PrivacyTipsDialog.PrivacyTipsListener {
    public final LoginActivity activity;

    public GuestLoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onCancel(PrivacyTipsDialog privacyTipsDialog) {
    }

    @Override
    public void onConfirm() {
        ((WxLoginPresenter) activity.presenter).autoLogin();
    }
}
