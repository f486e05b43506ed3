/*
 * Keeps the credentials entered in a LoginActivity and passes them to the activity's presenter for
 * VIP verification once the privacy tips dialog is confirmed. Cancelling the dialog does nothing.
 */
package app.widget.core;

import com.sdk.globals.payment.ui.LoginActivity;

public class LoginCallback implements PrivacyTipsDialog.PrivacyTipsListener {
    public final LoginActivity activity;
    public final String username;
    public final String password;

    @Override
    public void onCancel(PrivacyTipsDialog privacyTipsDialog) {
    }

    public LoginCallback(LoginActivity loginActivity, String str, String str2) {
        this.activity = loginActivity;
        this.username = str;
        this.password = str2;
    }

    @Override
    public void onConfirm() {
        // The activity's presenter must be a WxLoginPresenter, or the cast throws
        // ClassCastException.
        LoginActivity loginActivity = this.activity;
        ((WxLoginPresenter) loginActivity.presenter).verifyVip(this.username, this.password);
    }
}
