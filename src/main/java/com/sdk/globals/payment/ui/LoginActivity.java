/*
 * Shows the login page and routes each tap to a WxLoginPresenter for login, registration, guest
 * login or third-party login. It then reacts to the presenter's PayView callbacks with toasts, a
 * registration success dialog or closing the page. initListeners reads views that initData
 * assigns, so initData has to run first. The mode field decides whether the login and register
 * buttons switch forms or submit. Before submitting, both fields must be 8 to 12 characters and
 * consent must be given; without consent, PrivacyTipsDialog gets a callback holding the typed
 * values.
 */
package com.sdk.globals.payment.ui;

import app.widget.core.GuestLoginTipDialog;
import app.widget.core.PrivacyTipsDialog;
import app.widget.core.ThirdLoginCallback;
import app.widget.core.GuestLoginCallback;
import app.widget.core.RegisterCallback;
import app.widget.core.KsAdConfig;
import app.widget.core.BaseActivity2;
import app.widget.core.LoginCallback;
import app.widget.core.HostedComponent;
import app.widget.core.PayView;
import app.widget.core.WxLoginPresenter;
import app.widget.core.DebugLogger;
import app.widget.core.RegisterSuccessDialog;
import app.widget.core.ToastUtils;
import app.widget.core.AdConfig;
import app.widget.core.PaymentContext;
import app.widget.core.CommonUtils;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.payment.R;

public class LoginActivity extends BaseActivity2 implements PayView, View.OnClickListener {

    public EditText accountEdit;
    public EditText pwdEdit;
    public CheckBox agreeBox;
    public CheckBox thirdSelectBox;
    public TextView loginButton;
    public TextView registerButton;
    public TextView loginWayView;
    public TextView registerWayView;
    public TextView guestButton;
    public View accountLoginLayout;
    public View thirdLoginLayout;

    /**
     * Set only after a successful registration result; onRequestPermissionsResult checks it for
     * null before use.
     */
    public RegisterSuccessDialog dialog;

    /**
     * 0 登录
     * 1 注册
     */
    public int mode = 1;

    /**
     * onClick casts the presenter back to WxLoginPresenter, so returning any other type here would
     * make those casts fail.
     */
    @Override
    public HostedComponent createPresenter() {
        return new WxLoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_layout_login_page;
    }

    @Override
    public void initListeners() {
        // Read up front, though only used when third-party login is unavailable.
        boolean quickLogin = PaymentContext.InstanceHolder.INSTANCE.config.isQuickLogin();
        // When third-party login is usable, the account form is hidden and the third-party layout
        // shows. The account-login link appears only when AdConfig.isShenHeChannel holds, and the
        // register link is always hidden.
        if (canUseThirdLogin()) {
            accountLoginLayout.setVisibility(View.GONE);
            thirdLoginLayout.setVisibility(View.VISIBLE);
            if ((KsAdConfig) PaymentContext.InstanceHolder.INSTANCE.payResultHandler == null) {
                throw null;
            }
            if (AdConfig.isShenHeChannel()) {
                loginWayView.setVisibility(View.VISIBLE);
            } else {
                loginWayView.setVisibility(View.GONE);
            }
            registerWayView.setVisibility(View.GONE);
        } else {
            accountLoginLayout.setVisibility(View.VISIBLE);
            thirdLoginLayout.setVisibility(View.GONE);
            // With quickLogin, a non-cancelable guest tip dialog opens over the register form.
            // Without it, the guest button is hidden and the login form shows.
            if (quickLogin) {
                LoginActivity activity = this;
                GuestLoginTipDialog.Listener listener = new GuestTipListener(activity);

                GuestLoginTipDialog guestLoginTipDialog = new GuestLoginTipDialog(activity, listener);
                guestLoginTipDialog.setCancelable(false);
                guestLoginTipDialog.show();

                showRegisterForm();
            } else {
                guestButton.setVisibility(View.GONE);
                showLoginForm();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Each privacy link exists in both layouts: one pair reports 2 and
        // the other reports 1 to the config event listener's onProgress.
        int id = view.getId();
        if (id == R.id.login_back_iv) {
            finish();
        } else if (id == R.id.login_privacy_policy_02 || id == R.id.login_privacy_policy_third_02) {
            PaymentContext.InstanceHolder.INSTANCE.config.getEventListener().onProgress(2);
        } else if (id == R.id.tv_privacy_policy_04 || id == R.id.tv_privacy_policy_third_04) {
            PaymentContext.InstanceHolder.INSTANCE.config.getEventListener().onProgress(1);
        } else if (id == R.id.login_btn_login) {
                // In mode 1 this tap only switches mode to 0 and clears both fields, leaving
                // visibility unchanged. Only a tap in mode 0 validates and submits.
                if (mode == 1) {
                    mode = 0;
                    accountEdit.setText("");
                    pwdEdit.setText("");
                } else {
                    // Trimmed, so leading or trailing spaces don't count toward the length limits.
                    String account = accountEdit.getText().toString().trim();
                    String pwd = pwdEdit.getText().toString().trim();
                    // Checks stop at the first failure, each with its own toast, in this order:
                    // empty account, empty password, account over 12, account under 8, password
                    // over 12, password under 8. For example, a 5-character account with a
                    // 13-character password stops at the account-under-8 check.
                    if (TextUtils.isEmpty(account)) {
                        showToast(StringDecoder.decode(""));
                        return;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        showToast(StringDecoder.decode(""));
                        return;
                    }
                    if (account.length() > 12) {
                        showToast(StringDecoder.decode(""));
                        return;
                    }
                    if (account.length() < 8) {
                        showToast(StringDecoder.decode(""));
                        return;
                    }
                    if (pwd.length() > 12) {
                        showToast(StringDecoder.decode(""));
                        return;
                    }
                    if (pwd.length() < 8) {
                        showToast(StringDecoder.decode(""));
                        return;
                    }
                    // Without consent, the typed account and password go into a LoginCallback for
                    // the privacy dialog, and the presenter is not called here.
                    if (!agreeBox.isChecked()) {
                        PrivacyTipsDialog.show(this,
                                new LoginCallback(this,
                                        account,pwd));
                        return;
                    }

                    ((WxLoginPresenter)presenter).verifyVip(account, pwd);

                }
        } else if (id == R.id.login_btn_register) {

                // Mirror of the login button: in mode 0 a tap only switches to mode 1 and clears
                // the fields.
                if (mode == 0) {
                    mode = 1;
                    accountEdit.setText("");
                    pwdEdit.setText("");
                } else {

                    String account = accountEdit.getText().toString().trim();
                    String pwd = pwdEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(account)) {
                        showToast(StringDecoder.decode(""));
                        return;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        showToast(StringDecoder.decode(""));
                        return;
                    }
                    // Same 8-to-12 rule as login, but both upper bounds are checked before the
                    // lower ones. The same 5-character account with a 13-character password
                    // therefore stops at the password-over-12 check.
                    if (account.length() > 12) {
                        showToast(StringDecoder.decode(""));
                        return;
                    }
                    if (pwd.length() > 12) {
                        showToast(StringDecoder.decode(""));
                        return;
                    }
                    if (account.length() < 8) {
                        showToast(StringDecoder.decode(""));
                        return;
                    }
                    if (pwd.length() < 8) {
                        showToast(StringDecoder.decode(""));
                        return;
                    }

                    // Without consent, a RegisterCallback carries the values instead; otherwise
                    // the presenter's queryVip runs with true.
                    if (!agreeBox.isChecked()) {
                        PrivacyTipsDialog.show(this,
                                new RegisterCallback(this,
                                        account,pwd));
                        return;
                    }

                    ((WxLoginPresenter)presenter).queryVip(account, pwd, true);


                }
        } else if (id == R.id.login_btn_guest) {
            // Guest login needs the same agreeBox consent; otherwise a GuestLoginCallback goes to
            // the privacy dialog.
            if (!agreeBox.isChecked()) {
                PrivacyTipsDialog.show(this,
                        new GuestLoginCallback(this));
            } else {
                ((WxLoginPresenter)presenter).autoLogin();
            }
        } else if (id == R.id.login_page_way_register_account) {
            showRegisterForm();
        } else if (id == R.id.login_page_way_login_account) {
            showLoginForm();
        } else if (id == R.id.pay_layout_login_page_third_login) {
            // Third-party login checks its own consent box, thirdSelectBox, not agreeBox.
            if (thirdSelectBox.isChecked()) {
                ((WxLoginPresenter)presenter).requestWxLogin();
            } else {
                PrivacyTipsDialog.show(this,new ThirdLoginCallback(this));
            }
        }
    }

    /**
     * True only when the config enables third-party login and CommonUtils.isPackageAvailable
     * reports true for this context.
     */
    public final boolean canUseThirdLogin() {
        return PaymentContext.InstanceHolder.INSTANCE.config.isUseThirdLogin() && CommonUtils.isPackageAvailable(this);
    }

    /**
     * Switches to mode 0: shows the login button and register link, hides the other pair, and
     * clears fields and consent. If third-party login is usable and AdConfig.isShenHeChannel
     * holds, it also swaps back to the account layout and hides the register link and guest
     * button.
     */
    public final void showLoginForm() {
        mode = 0;
        loginButton.setVisibility(View.VISIBLE);
        loginWayView.setVisibility(View.GONE);
        registerButton.setVisibility(View.GONE);
        registerWayView.setVisibility(View.VISIBLE);
        accountEdit.setText("");
        pwdEdit.setText("");
        // Consent is cleared on every form switch, so the user has to agree again before
        // submitting.
        agreeBox.setChecked(false);
        if (canUseThirdLogin()) {
            if ((KsAdConfig) PaymentContext.InstanceHolder.INSTANCE.payResultHandler == null) {
                throw null;
            }
            if (AdConfig.isShenHeChannel()) {
                accountLoginLayout.setVisibility(View.VISIBLE);
                thirdLoginLayout.setVisibility(View.GONE);
                registerWayView.setVisibility(View.GONE);
                guestButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirror of showLoginForm for mode 1, without the third-party layout handling.
     */
    public final void showRegisterForm() {
        mode = 1;
        loginButton.setVisibility(View.GONE);
        loginWayView.setVisibility(View.VISIBLE);
        registerButton.setVisibility(View.VISIBLE);
        registerWayView.setVisibility(View.GONE);
        accountEdit.setText("");
        pwdEdit.setText("");
        agreeBox.setChecked(false);
    }

    @Override
    public void initData() {
        // Looks up each view and registers this activity as the click listener for every clickable
        // one. The privacy and agreement links stay local because onClick tells them apart by id
        // only.
        accountLoginLayout = findViewById(R.id.pay_layout_login_page_account_login);
        accountEdit = findViewById(R.id.login_et_account);
        pwdEdit = findViewById(R.id.login_et_pwd);
        agreeBox = findViewById(R.id.login_cb_select);
        thirdSelectBox = findViewById(R.id.login_cb_third_select);
        TextView privacyPolicyTextView1 = findViewById(R.id.login_privacy_policy_02);
        TextView userAgreementTextView1 = findViewById(R.id.tv_privacy_policy_04);
        TextView privacyPolicyTextView2 = findViewById(R.id.login_privacy_policy_third_02);
        TextView userAgreementTextView2 = findViewById(R.id.tv_privacy_policy_third_04);
        loginButton = findViewById(R.id.login_btn_login);
        guestButton = findViewById(R.id.login_btn_guest);
        loginWayView = findViewById(R.id.login_page_way_login_account);
        registerWayView = findViewById(R.id.login_page_way_register_account);
        registerButton = findViewById(R.id.login_btn_register);
        View backIv = findViewById(R.id.login_back_iv);
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        userAgreementTextView1.setOnClickListener(this);
        userAgreementTextView2.setOnClickListener(this);
        privacyPolicyTextView1.setOnClickListener(this);
        privacyPolicyTextView2.setOnClickListener(this);
        backIv.setOnClickListener(this);
        guestButton.setOnClickListener(this);
        loginWayView.setOnClickListener(this);
        registerWayView.setOnClickListener(this);
        // The whole third-party layout is clickable; onClick matches its id to start third-party
        // login.
        thirdLoginLayout = findViewById(R.id.pay_layout_login_page_third_login);
        thirdLoginLayout.setOnClickListener(this);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this page.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (dialog != null && dialog.isShowing()) {
            boolean isAgree = ContextCompat.checkSelfPermission(dialog.activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
            if (isAgree) {
                dialog.captureScreen();
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onPayResult(String account, String password, boolean isSucceed) {
        if (!isSucceed) {
            showToast(StringDecoder.decode(""));
            finish();
        } else {
            runOnUiThread(() -> {
                // Stored in the field so onRequestPermissionsResult can find the showing dialog
                // later.
                dialog = new RegisterSuccessDialog(LoginActivity.this, account, password);
                dialog.setCancelable(false);
                dialog.show();
                dialog.setOnDismissListener(dialog -> finish());
                DebugLogger.writeLog(StringDecoder.decode(""));
            });
            // Posted through showToast separately from the dialog runnable above, so their order
            // on the UI thread follows posting order.
            showToast(StringDecoder.decode(""));
        }
    }

    @Override
    public void onVipInfoLoaded(UserInfo.VipInfo vipInfo) {
        if (vipInfo == null) {
            showToast(StringDecoder.decode(""));
        }
    }

    @Override
    public void onVipUpgraded(UserInfo.VipInfo vipInfo) {
        if (vipInfo != null) {
            showToast(StringDecoder.decode(""));
        }
    }

    @Override
    public void onVipExpired(UserInfo.VipInfo vipInfo) {
        showToast(StringDecoder.decode(""));
        finish();
    }

    /**
     * Posts to the UI thread, so presenter callbacks can call it from any thread.
     */
    public final void showToast(String text) {
        runOnUiThread(() -> ToastUtils.showShortToast(text));
    }

    /**
     * Returns the activity's presenter field typed as Object.
     */
    public static Object getPresenter(LoginActivity activity) {
        return activity.presenter;
    }

    /** The guest-login tip's listener: its sure button logs in as a guest through this page's presenter. */
    public static class GuestTipListener implements GuestLoginTipDialog.Listener {
        /**
         * The page passed in when the guest tip dialog was created.
         */
        public final LoginActivity activity;

        public GuestTipListener(LoginActivity activity) {
            this.activity = activity;
        }
    }
}
